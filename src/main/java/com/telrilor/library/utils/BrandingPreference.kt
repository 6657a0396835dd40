/*
 * Reads client brand colors and a subscription flag through TelriLor.libFile and paints them onto
 * views, buttons, cards, progress bars and drawables, or returns them as packed color ints. Each
 * setter except setWhiteBackgroundColor first asks checkPlatformBranding, then reads one color
 * string from getUserClientInfo, checks it with Validator.validateHexColor, reads it a second time
 * and turns it into an int with Color.parseColor. Nothing is cached: every call goes back to
 * libFile, so a change in the stored client info shows up on the next call. The one shared state
 * is the singleton in the companion, whose Context all lookups use.
 */
package com.telrilor.library.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.telrilor.library.R
import com.telrilor.library.TelriLor

/**
 * Applies client brand colors from TelriLor.libFile to views. A method changes nothing unless
 * checkPlatformBranding() is true and the color it reads passes Validator.validateHexColor. The
 * getters return a resource color instead. These methods change views, so call them from the main
 * thread.
 */
class BrandingPreference(private val context: Context) {

    companion object {
        const val TAG = "BrandingPref"

        /**
         * Created on the first getInstance call and kept for the rest of the process; the Context
         * given then is the one every later lookup uses.
         */
        private var mInstance: BrandingPreference? = null

        /**
         * Synchronized on the companion, so two threads calling at once cannot each build an
         * instance. A Context passed after the first call is ignored, because the stored instance
         * is returned as is.
         */
        @Synchronized
        fun getInstance(context: Context): BrandingPreference {

            if (mInstance == null) {
                mInstance = BrandingPreference(context)
            }
            // The !! cannot fail here, because the field was set just above inside the same lock.
            return mInstance!!
        }
    }

    /**
     * Paints a view with clientPrimaryBrandColor. With isDrawable true the existing background is
     * kept and tinted through a SRC_ATOP color filter, which draws the brand color only where the
     * drawable has pixels, so rounded corners and shapes survive. That branch needs the view to
     * already have a background. With isDrawable false the background is replaced by a flat color.
     */
    fun setPrimaryBackgroundColor(
        view: View, isDrawable: Boolean
    ) {
        if (checkPlatformBranding()) {
            // validateHexColor gets the value through safe calls, so a null libFile or null client
            // info reaches it as null; only a color it accepts goes on to the forced reads below.
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientPrimaryBrandColor
                )
            )
                if (isDrawable) {
                    // The second getUserClientInfo read is forced with !!. It relies on returning
                    // the same non-null value the validator just accepted.
                    view.background.setColorFilter(
                        Color.parseColor(
                            TelriLor.libFile!!.getUserClientInfo(context)?.clientPrimaryBrandColor!!
                        ), PorterDuff.Mode.SRC_ATOP
                    )
                } else {
                    // setBackgroundColor swaps in a plain color drawable, so corners, ripples or
                    // strokes from the old background are lost.
                    view.setBackgroundColor(
                        Color.parseColor(
                            TelriLor.libFile!!.getUserClientInfo(context)?.clientPrimaryBrandColor!!
                        )
                    )
                }
        }

    }

    /**
     * Reads no brand color and skips the hex check: it paints white whenever branding is on and
     * leaves the view untouched when branding is off.
     */
    fun setWhiteBackgroundColor(
        view: View, isDrawable: Boolean
    ) {
        if (checkPlatformBranding()) {
            if (isDrawable) {
                view.background.setColorFilter(
                    Color.WHITE,
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                view.setBackgroundColor(Color.WHITE)
            }
        }

    }

    /**
     * Tints an ImageView's image with clientPrimaryBrandColor. ImageView.setColorFilter acts on
     * the image drawable, not the view background. SRC_ATOP keeps the icon's transparent areas
     * transparent, so only its shape takes the color.
     */
    fun setPrimaryIconTintColor(view: ImageView) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientPrimaryBrandColor
                )
            ) {
                view.setColorFilter(
                    Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientPrimaryBrandColor!!
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }

    }

    /**
     * Sets text color from clientPrimaryBrandColor. An argument statically typed as MaterialButton
     * goes to the more specific overload further down, which does the same.
     */
    fun setPrimaryTextColor(view: TextView) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientPrimaryBrandColor
                )
            )
                view.setTextColor(
                    Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientPrimaryBrandColor!!
                    )
                )
        }

    }

    /**
     * Only the indeterminate drawable gets the tint, via indeterminateTintList; a determinate
     * bar's progress keeps its themed color. ColorStateList.valueOf gives one color for every
     * state.
     */
    fun setPrimaryProgressColor(view: ProgressBar) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientPrimaryBrandColor
                )
            )
                view.indeterminateTintList =
                    ColorStateList.valueOf(Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientPrimaryBrandColor!!
                    ))
        }
    }

    /**
     * Uses clientTextBrandColor, not the primary color, for the text.
     */
    fun setBrandingTextColor(
        view: TextView
    ) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientTextBrandColor
                )
            )
                view.setTextColor(
                    Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientTextBrandColor!!
                    )
                )
        }

    }

    /**
     * Colors only the hint shown while the field is empty; typed text keeps its color unless
     * setBrandingTextColor is also called.
     */
    fun setBrandingHintTextColor(
        view: TextView
    ) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientTextBrandColor
                )
            )
                view.setHintTextColor(
                    Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientTextBrandColor!!
                    )
                )
        }

    }

    /**
     * Same two branches as setPrimaryBackgroundColor, but with clientTextBrandColor as the fill.
     */
    fun setBrandingBackgroundColor(
        view: View, isDrawable: Boolean
    ) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientTextBrandColor
                )
            )
                if (isDrawable) {
                    view.background.setColorFilter(
                        Color.parseColor(
                            TelriLor.libFile!!.getUserClientInfo(context)?.clientTextBrandColor!!
                        ), PorterDuff.Mode.SRC_ATOP
                    )
                } else {
                    view.setBackgroundColor(
                        Color.parseColor(
                            TelriLor.libFile!!.getUserClientInfo(context)?.clientTextBrandColor!!
                        )

                    )
                }
        }

    }

    /**
     * Uses clientBannerBrandColor; setBannerIconColor reads the same field, so a banner's text and
     * icon match.
     */
    fun setBannerTextColor(
        view: TextView
    ) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientBannerBrandColor
                )
            )
                view.setTextColor(
                    Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientBannerBrandColor!!
                    )
                )
        }
    }

    /**
     * Works on a bare Drawable rather than a view, so it can color an icon before it is attached
     * anywhere; the filter stays on that Drawable object.
     */
    fun setBannerIconColor(drawable: Drawable) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientBannerBrandColor
                )
            )
                drawable.setColorFilter(
                    Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientBannerBrandColor!!
                    ), PorterDuff.Mode.SRC_ATOP
                )
        }
    }

    /**
     * Same branches as setPrimaryBackgroundColor, with clientSecondaryBrandColor.
     */
    fun setSecondaryBackgroundColor(view: View, isDrawable: Boolean) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor
                )
            )

                if (isDrawable) {
                    view.background.setColorFilter(
                        Color.parseColor(
                            TelriLor.libFile!!.getUserClientInfo(context)?.clientSecondaryBrandColor!!
                        ), PorterDuff.Mode.SRC_ATOP
                    )
                } else {
                    view.setBackgroundColor(
                        Color.parseColor(
                            TelriLor.libFile!!.getUserClientInfo(context)?.clientSecondaryBrandColor!!
                        )
                    )
                }
        }

    }

    /**
     * Secondary-color counterpart of setPrimaryIconTintColor, with the same SRC_ATOP behaviour.
     */
    fun setSecondaryIconTintColor(view: ImageView) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor
                )
            )
                view.setColorFilter(
                    Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientSecondaryBrandColor!!
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )
        }

    }

    /**
     * Text in clientSecondaryBrandColor at full opacity; setLightSecondaryTextColor is the
     * half-opacity form.
     */
    fun setSecondaryTextColor(view: TextView) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor
                )
            )
                view.setTextColor(
                    Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientSecondaryBrandColor!!
                    )
                )
        }

    }

    /**
     * Unlike setPrimaryProgressColor, applies a MULTIPLY filter to indeterminateDrawable. Each
     * channel of the drawable is multiplied by the brand color, so white pixels become exactly the
     * brand color and colored pixels come out darker than it.
     */
    fun setSecondaryProgressColor(view: ProgressBar) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor
                )
            )
                view.indeterminateDrawable.setColorFilter(
                    Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientSecondaryBrandColor!!
                    ), PorterDuff.Mode.MULTIPLY
                )
        }

    }

    /**
     * Sets a MaterialButton's icon tint; a button with no icon shows no change.
     */
    fun setSecondaryIconTint(button: MaterialButton) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor
                )
            )
                button.iconTint =
                    ColorStateList.valueOf(
                        Color.parseColor(
                            TelriLor.libFile!!.getUserClientInfo(context)?.clientSecondaryBrandColor!!
                        )
                    )
        }

    }

    /**
     * Builds an ARGB string by dropping the stored '#' and prefixing '#80'. Example: #1A2B3C
     * becomes #801A2B3C, alpha 0x80 = 128 of 255, about half opacity. The result is a valid
     * #AARRGGBB string only when the stored color has six hex digits after its '#'.
     */
    fun setLightSecondaryBackgroundColor(
        view: View, isDrawable: Boolean
    ) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor
                )
            ) {
                if (isDrawable) {
                    // Uses safe calls instead of !!. If the second read came back null, Kotlin
                    // would build the string '#80null', and Color.parseColor would throw
                    // IllegalArgumentException rather than NullPointerException.
                    view.background.setColorFilter(
                        Color.parseColor(
                            "#80" + TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor?.replace(
                                "#",
                                ""
                            )
                        ),
                        PorterDuff.Mode.SRC_ATOP
                    )
                } else {
                    view.setBackgroundColor(
                        Color.parseColor(
                            "#80" + TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor?.replace(
                                "#",
                                ""
                            )
                        )
                    )
                }
            }
        }


    }
    /**
     * As setLightSecondaryBackgroundColor, but with alpha 0x99 = 153 of 255, about 60% opacity. So
     * #1A2B3C becomes #991A2B3C and reads stronger than the 0x80 variant.
     */
    fun setLightSecondaryBackgroundColorReminder(
        view: View, isDrawable: Boolean
    ) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor
                )
            ) {
                if (isDrawable) {
                    view.background.setColorFilter(
                        Color.parseColor(
                            "#99" + TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor?.replace(
                                "#",
                                ""
                            )
                        ),
                        PorterDuff.Mode.SRC_ATOP
                    )
                } else {
                    view.setBackgroundColor(
                        Color.parseColor(
                            "#99" + TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor?.replace(
                                "#",
                                ""
                            )
                        )
                    )
                }
            }
        }


    }

    /**
     * Text variant with alpha 0xE6 = 230 of 255, about 90% opacity: #1A2B3C becomes #E61A2B3C.
     */
    fun setLightSecondaryTextColorReminder(view: TextView) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor
                )
            ) {
                view.setTextColor(
                    Color.parseColor(
                        "#E6" + TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor?.replace(
                            "#", ""
                        )
                    )
                )
            }
        }

    }
    /**
     * Half-opacity secondary text, with the same #80 prefix as setLightSecondaryBackgroundColor;
     * text drawn this way blends with whatever lies behind it.
     */
    fun setLightSecondaryTextColor(view: TextView) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor
                )
            ) {
                view.setTextColor(
                    Color.parseColor(
                        "#80" + TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor?.replace(
                            "#", ""
                        )
                    )
                )
            }
        }

    }

    /**
     * Tertiary counterpart of setPrimaryBackgroundColor, with the same isDrawable rules.
     */
    fun setTertiaryBackgroundColor(
        view: View, isDrawable: Boolean
    ) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientTertiaryBrandColor
                )
            ) {
                if (isDrawable) {
                    view.background.setColorFilter(
                        Color.parseColor(
                            TelriLor.libFile!!.getUserClientInfo(context)?.clientTertiaryBrandColor!!
                        ), PorterDuff.Mode.SRC_ATOP
                    )
                } else {
                    view.setBackgroundColor(
                        Color.parseColor(
                            TelriLor.libFile!!.getUserClientInfo(context)?.clientTertiaryBrandColor!!
                        )
                    )
                }
            }
        }

    }

    /**
     * Tints the image with clientTertiaryBrandColor through SRC_ATOP, as the primary and secondary
     * icon methods do.
     */
    fun setTertiaryIconTintColor(view: ImageView) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientTertiaryBrandColor
                )
            ) {
                view.setColorFilter(
                    Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientTertiaryBrandColor!!
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }

    }

    /**
     * Text in clientTertiaryBrandColor; the MaterialButton form is setBrandingTertiaryTextColor.
     */
    fun setTertiaryTextColor(view: TextView) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientTertiaryBrandColor
                )
            ) {
                view.setTextColor(
                    Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientTertiaryBrandColor!!
                    )
                )
            }
        }

    }

    /**
     * Returns true only when libFile is non-null, getSubscriptionInfo gives a non-null object, and
     * its applyPlatformBranding equals 1. A value of 0, any other number, or a missing
     * subscription gives false. Both null checks query getSubscriptionInfo again, so it runs up to
     * three times per call and the gate depends on that value not changing between reads.
     */
    fun checkPlatformBranding(): Boolean {
        if (TelriLor.libFile?.getSubscriptionInfo(context) != null) {
            return TelriLor.libFile?.getSubscriptionInfo(context) != null
                    && TelriLor.libFile?.getSubscriptionInfo(context)!!.applyPlatformBranding == 1
        }
        return false
    }


    /**
     * MaterialButton overload of setPrimaryTextColor. setTextColor with an int gives one color for
     * all button states, so a disabled button keeps the brand color too.
     */
    fun setPrimaryTextColor(button: MaterialButton) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientPrimaryBrandColor
                )
            )
                button.setTextColor(
                    Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientPrimaryBrandColor!!
                    )
                )
        }
    }

    /**
     * Button label in clientTextBrandColor, with one color for every state.
     */
    fun setBrandingTextColor(button: MaterialButton) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientTextBrandColor
                )
            )
                button.setTextColor(
                    Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientTextBrandColor!!
                    )
                )
        }
    }
    /**
     * Tints the icon with clientTextBrandColor, so pairing it with setBrandingTextColor gives icon
     * and label one color.
     */
    fun setBrandingIconTintTextColor(button: MaterialButton){
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientTextBrandColor
                )
            )
                button.iconTint =
                    ColorStateList.valueOf(
                        Color.parseColor(TelriLor.libFile!!.getUserClientInfo(context)?.clientTextBrandColor!!))
        }
    }

    /**
     * Unlike setBrandingIconTintTextColor, reads clientPrimaryBrandColor for the icon tint.
     */
    fun setBrandingIconTint(button: MaterialButton) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientPrimaryBrandColor
                )
            )
                button.iconTint = ColorStateList.valueOf(
                    Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientPrimaryBrandColor!!
                    )
                )
        }
    }

    /**
     * Validates once, then sets both iconTint and backgroundTintList from
     * clientTertiaryBrandColor, so the icon and the button fill get the same color.
     */
    fun setBrandingIconTintAndBackgroundTertiary(button: MaterialButton) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientTertiaryBrandColor
                )
            ) {
                button.iconTint = ColorStateList.valueOf(
                    Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientTertiaryBrandColor!!
                    )
                )
                // backgroundTintList replaces the theme's state list, so pressed and disabled
                // states get this one color as well.
                button.backgroundTintList =
                    ColorStateList.valueOf(
                        Color.parseColor(
                            TelriLor.libFile!!.getUserClientInfo(context)?.clientTertiaryBrandColor!!
                        )
                    )
            }
        }
    }

    /**
     * Fills the button with clientSecondaryBrandColor through backgroundTintList; text and icon
     * colors are left as they are.
     */
    fun setBrandingBackgroundSecondary(button: MaterialButton) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor
                )
            )
                button.backgroundTintList =
                    ColorStateList.valueOf(
                        Color.parseColor(
                            TelriLor.libFile!!.getUserClientInfo(context)?.clientSecondaryBrandColor!!
                        )
                    )
        }
    }

    /**
     * Reads clientTertiaryBrandColor, the same field as setBrandingIconTintAndBackgroundTertiary,
     * but sets only the icon.
     */
    fun setBrandingIconTintSecondary(button: MaterialButton) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientTertiaryBrandColor
                )
            )
                button.iconTint = ColorStateList.valueOf(
                    Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientTertiaryBrandColor!!
                    )
                )
        }
    }

    /**
     * Button label in clientTertiaryBrandColor, for every state.
     */
    fun setBrandingTertiaryTextColor(button: MaterialButton) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientTertiaryBrandColor
                )
            )
                button.setTextColor(
                    Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientTertiaryBrandColor!!
                    )
                )
        }
    }

    /**
     * setCardBackgroundColor changes the card's fill while keeping its corner radius and
     * elevation. View.setBackgroundColor would swap the card's rounded background drawable for a
     * flat one.
     */
    fun setPrimaryBackgroundColorForCardView(cardView: CardView) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientPrimaryBrandColor
                )
            )
                cardView.setCardBackgroundColor(
                    Color.parseColor(
                        TelriLor.libFile!!.getUserClientInfo(context)?.clientPrimaryBrandColor!!
                    )
                )
        }
    }
    /**
     * Primary-color fill for a MaterialButton through backgroundTintList, keeping the button's
     * shape.
     */
    fun setPrimaryBackgroundColorForButton(button: MaterialButton) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientPrimaryBrandColor
                )
            ) {
                button.backgroundTintList =
                    ColorStateList.valueOf(
                        Color.parseColor(
                            TelriLor.libFile!!.getUserClientInfo(context)?.clientPrimaryBrandColor!!
                        )
                    )
            }
        }
    }

    /**
     * strokeColor only shows when the button has a non-zero strokeWidth, as outlined button styles
     * do.
     */
    fun setPrimaryStrokeColorForButton(button: MaterialButton) {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientPrimaryBrandColor
                )
            ) {
                button.strokeColor =  ColorStateList.valueOf(
                        Color.parseColor(
                            TelriLor.libFile!!.getUserClientInfo(context)?.clientPrimaryBrandColor!!
                        )
                    )
            }
        }
    }

    /**
     * Returns clientPrimaryBrandColor as an int with an optional alpha prefix. The stored '#' is
     * stripped and transparency is put in front, so transparency must itself start with '#'. The
     * default '#' gives the stored color unchanged, and '#40' with #1A2B3C gives #401A2B3C, alpha
     * 64 of 255. When branding is off or validation fails, R.color.colorPrimary is returned and
     * transparency is ignored.
     */
    fun getTransparentPrimaryColor(transparency: String = "#"): Int {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientPrimaryBrandColor
                )
            )
                return Color.parseColor(
                    transparency +
                            TelriLor.libFile?.getUserClientInfo(context)?.clientPrimaryBrandColor?.replace(
                                "#", ""
                            )
                )
        }
        return ContextCompat.getColor(context, R.color.colorPrimary)
    }

    /**
     * Same prefix rule for clientSecondaryBrandColor; the fallback is R.color.color_red.
     */
    fun getTransparentSecondaryColor(transparency: String = "#"): Int {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor
                )
            )
                return Color.parseColor(
                    transparency +
                            TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor?.replace(
                                "#", ""
                            )
                )
        }
        return ContextCompat.getColor(context, R.color.color_red)
    }

    /**
     * Defaults to the '#80' prefix, half opacity, matching setLightSecondaryBackgroundColor. Falls
     * back to R.color.color_light_pink_bg.
     */
    fun getTransparentLightSecondaryColor(transparency: String = "#80"): Int {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor
                )
            )
                return Color.parseColor(
                    transparency +
                            TelriLor.libFile?.getUserClientInfo(context)?.clientSecondaryBrandColor?.replace(
                                "#", ""
                            )
                )
        }
        return ContextCompat.getColor(context, R.color.color_light_pink_bg)
    }

    /**
     * Tertiary variant. It shares the R.color.color_light_pink_bg fallback with
     * getTransparentLightSecondaryColor, so callers cannot tell the two apart when branding is
     * off.
     */
    fun getTransparentTertiaryColor(transparency: String = "#"): Int {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientTertiaryBrandColor
                )
            )
                return Color.parseColor(
                    transparency +
                            TelriLor.libFile?.getUserClientInfo(context)?.clientTertiaryBrandColor?.replace(
                                "#", ""
                            )
                )
        }
        return ContextCompat.getColor(context, R.color.color_light_pink_bg)
    }
    /**
     * Returns clientTextBrandColor with the same prefix rule; falls back to R.color.color_red, as
     * getTransparentSecondaryColor does.
     */
    fun getBrandingTextColor(transparency: String = "#"): Int {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.clientTextBrandColor
                )
            )
                return Color.parseColor(
                    transparency+
                            TelriLor.libFile?.getUserClientInfo(context)?.clientTextBrandColor?.replace(
                                "#", ""
                            )
                )
        }
        return ContextCompat.getColor(context, R.color.color_red)
    }
    /**
     * Reads featureColor from the client info, a field no setter in this class uses; falls back to
     * R.color.color_yellow_bg.
     */
    fun getBrandingFeatureColor(transparency: String = "#"): Int {
        if (checkPlatformBranding()) {
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(context)?.featureColor
                )
            )
                return Color.parseColor(
                    transparency+
                            TelriLor.libFile?.getUserClientInfo(context)?.featureColor?.replace(
                                "#", ""
                            )
                )
        }
        return ContextCompat.getColor(context, R.color.color_yellow_bg)
    }


}
