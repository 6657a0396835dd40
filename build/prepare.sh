#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) from the project folder. Unpacks the AARs that
# dependency:copy-dependencies left in target/aars(-test), puts their classes on the class paths,
# makes R for this package and every AAR package with Debian's aapt v1, writes the resource apk and
# Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p $T/aar $T/classes $T/test-classes

# unpack AAR $1 into target/aar/<name>, its jars into class folder $2 (once per folder)
unpack() {
    local name dir
    name=$(basename "$1" .aar)
    dir=$T/aar/$name
    [ -f "$dir/.done" ] && [ -f "$2/.aar-$name" ] && return 0
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 does not read three aapt2-only forms
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
            -e '/<declare-styleable/,/<\/declare-styleable>/ s#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    fi
    touch "$dir/.done" "$2/.aar-$name"
}

main_aars=()
for aar in $T/aars/*.aar; do
    unpack "$aar" $T/classes
    main_aars+=("$(basename "$aar" .aar)")
done
for aar in $T/aars-test/*.aar; do
    [ -f "$T/aars/$(basename "$aar")" ] && continue
    unpack "$aar" $T/test-classes
done

# R and the resource apk
res_args=(-S src/main/res)
packages=()
for name in "${main_aars[@]}"; do
    dir=$T/aar/$name
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
packages+=(com.google.android.exoplayer2)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    "${res_args[@]}" "${asset_args[@]}" --extra-packages "$extra" \
    -J $T/generated-sources/r -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.telrilor.library
EOF
