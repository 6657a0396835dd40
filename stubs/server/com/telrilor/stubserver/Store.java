// Stand-in for the telrilor library's HTTP API, written for this project (the real server is not
// available). Holds the data set (stubs/data/api-data.json) and everything recorded since the last
// reset: sessions, course attempts with their answers, reviews, friend requests, claims and so on.
package com.telrilor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Store {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);
    static final int HAZARD_MAX_PER_WINDOW = 5;

    /** One login: a token bound to a user of the data set and the device id sent at login. */
    static final class Session {
        String token;
        String userId;
        String deviceId;
    }

    /** What a user has changed or been given beyond the data set. */
    static final class UserState {
        String userId;
        JsonObject user;
        int vehicleTypeId;
        int modelSetting;
        JsonObject boosts = new JsonObject();
        final Map<String, Integer> quizMode = new HashMap<>();
        /** friend id to request status: "0" pending, "1" accepted. */
        final Map<String, String> friends = new LinkedHashMap<>();
        final Set<String> claims = new HashSet<>();
        final List<JsonObject> reports = new ArrayList<>();
        final Map<String, Integer> adClicks = new HashMap<>();
        /** course id to the intervention id last seen on course/{id}/details?it_id= */
        final Map<String, Integer> pendingIntervention = new HashMap<>();
        final List<JsonObject> skillAspirations = new ArrayList<>();
        int learnMoreCount;
    }

    /** One user course question (ucq). */
    static final class Ucq {
        int ucqId;
        String qId;
        boolean submitted;
        boolean correct;
        boolean close;
        boolean timedOut;
        final List<String> answers = new ArrayList<>();
        int timeTaken;
        int timeLimit;
        int points;
        int maxPoints;
        boolean reviewed;
        int reviewTime;
        int selectedExplain;
        int selectedLearnMore;
        boolean learnMoreBadge;
    }

    /** One user course (uc): an attempt at a course, or at one module of a locked course. */
    static final class Attempt {
        int ucId;
        String userId;
        String courseId;
        int module;
        /** 0 open, 1 finished, 3 exited. */
        int status;
        /** 0 none yet, 1 pass, 2 fail. */
        int result;
        long createdAt;
        long completedAt;
        boolean paused;
        String lastUcq = "";
        Integer itId;
        /** "later", "yes", "no" */
        String reviewStatus = "later";
        /** 0 not reviewed, 1 reviewed, 2 declined. */
        int reviewed;
        final List<Ucq> questions = new ArrayList<>();
    }

    final JsonObject data;
    final String root;
    final Map<String, JsonObject> courses = new LinkedHashMap<>();
    final Map<String, JsonObject> questions = new HashMap<>();
    final Map<String, String> questionCourse = new HashMap<>();
    final Map<String, JsonObject> usersById = new LinkedHashMap<>();
    final Map<String, JsonObject> others = new LinkedHashMap<>();
    final Map<Integer, JsonObject> trips = new LinkedHashMap<>();
    final Map<Integer, JsonObject> interventions = new LinkedHashMap<>();

    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, UserState> users = new HashMap<>();
    final List<Attempt> attempts = new ArrayList<>();
    private int nextUcId = 5001;
    private int nextUcqId = 1;

    Store(Path dataFile, String root) throws IOException {
        this.root = root;
        this.data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement c : Json.arr(data, "courses")) {
            JsonObject course = c.getAsJsonObject();
            String id = Json.str(course, "course_id", "");
            courses.put(id, course);
            for (JsonElement q : Json.arr(course, "questions")) {
                questions.put(Json.str(q.getAsJsonObject(), "q_id", ""), q.getAsJsonObject());
                questionCourse.put(Json.str(q.getAsJsonObject(), "q_id", ""), id);
            }
        }
        for (JsonElement u : Json.arr(data, "users")) {
            usersById.put(Json.str(u.getAsJsonObject(), "user_id", ""), u.getAsJsonObject());
        }
        for (JsonElement u : Json.arr(data, "other_users")) {
            others.put(Json.str(u.getAsJsonObject(), "user_id", ""), u.getAsJsonObject());
        }
        for (JsonElement t : Json.arr(data, "trips")) {
            trips.put(Json.integer(t.getAsJsonObject(), "utt_id", 0), t.getAsJsonObject());
        }
        for (JsonElement i : Json.arr(data, "interventions")) {
            interventions.put(Json.integer(i.getAsJsonObject(), "it_id", 0), i.getAsJsonObject());
        }
        replaySeeds();
    }

    // ---------------------------------------------------------------- time and urls

    /**
     * Wall-clock time through java.time: under Robolectric, System.currentTimeMillis() called from
     * instrumented classes (this one, when a test starts the server) returns the fake SystemClock.
     */
    static long now() {
        return Instant.now().toEpochMilli();
    }

    static LocalDateTime local(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault());
    }

    static long millis(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String dateTime(long ms) {
        return local(ms).format(DATE_TIME);
    }

    static String date(long ms) {
        return local(ms).format(DATE);
    }

    static long daysAgo(double days) {
        return now() - (long) (days * 24 * 3600 * 1000L);
    }

    /** A media name becomes this server's /media/ URL; "{server}" in a URL becomes the root. */
    String url(String v) {
        if (v == null || v.isEmpty()) {
            return "";
        }
        if (v.contains("{server}")) {
            return v.replace("{server}", root);
        }
        if (v.startsWith("http://") || v.startsWith("https://")) {
            return v;
        }
        return root + "media/" + v;
    }

    // ---------------------------------------------------------------- data set access

    JsonObject client() {
        return Json.obj(data, "client");
    }

    JsonObject user(String phone) {
        for (JsonObject u : usersById.values()) {
            if (digits(Json.str(u, "phone", "")).equals(digits(phone))) {
                return u;
            }
        }
        return null;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    /** Registers a phone number that the data set does not hold, like a first login would. */
    JsonObject register(String phone) {
        JsonObject template = usersById.values().iterator().next();
        int n = 1001 + usersById.size();
        while (usersById.containsKey(String.valueOf(n)) || others.containsKey(String.valueOf(n))) {
            n++;
        }
        String d = digits(phone);
        String tail = d.length() > 4 ? d.substring(d.length() - 4) : d;
        JsonObject u = template.deepCopy();
        u.addProperty("user_id", String.valueOf(n));
        u.addProperty("phone", phone);
        u.addProperty("name", "Driver " + tail);
        u.addProperty("roadleague_name", "Driver" + tail);
        u.addProperty("social_image", "avatar-" + n + ".png");
        usersById.put(String.valueOf(n), u);
        return u;
    }

    UserState state(String userId) {
        UserState s = users.get(userId);
        if (s == null) {
            s = new UserState();
            s.userId = userId;
            s.user = usersById.get(userId);
            s.vehicleTypeId = Json.integer(s.user, "vehicle_type_id", 1);
            s.modelSetting = Json.integer(s.user, "course_model_setting", 1);
            s.boosts = Json.obj(s.user, "boosts").deepCopy();
            for (JsonObject o : others.values()) {
                if (Json.bool(o, "friend")) {
                    s.friends.put(Json.str(o, "user_id", ""), "1");
                }
            }
            users.put(userId, s);
        }
        return s;
    }

    static int examType(JsonObject course) {
        return Json.integer(course, "exam_type", 1);
    }

    static boolean isHazard(JsonObject q) {
        return q.has("hazards");
    }

    static int passMark(JsonObject course) {
        return Json.integer(course, "pass_mark", 75);
    }

    List<JsonObject> questionsOf(JsonObject course) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement q : Json.arr(course, "questions")) {
            list.add(q.getAsJsonObject());
        }
        return list;
    }

    List<Integer> vehicleTypes(JsonObject course) {
        List<Integer> list = new ArrayList<>();
        for (JsonElement v : Json.arr(course, "vehicle_types")) {
            list.add(v.getAsInt());
        }
        return list;
    }

    List<String> correctOptions(JsonObject q) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : Json.arr(q, isHazard(q) ? "hazards" : "options")) {
            JsonObject o = e.getAsJsonObject();
            if (isHazard(q) || Json.bool(o, "correct")) {
                ids.add(Json.str(o, "a_id", ""));
            }
        }
        return ids;
    }

    int effectiveQuizMode(UserState u, JsonObject course) {
        Integer own = u.quizMode.get(Json.str(course, "course_id", ""));
        return own != null ? own : Json.integer(course, "quiz_mode", 0);
    }

    // ---------------------------------------------------------------- attempts

    List<Attempt> attemptsOf(String userId, String courseId) {
        List<Attempt> list = new ArrayList<>();
        for (Attempt a : attempts) {
            if (a.userId.equals(userId) && (courseId == null || a.courseId.equals(courseId))) {
                list.add(a);
            }
        }
        return list;
    }

    List<Attempt> finished(String userId, String courseId) {
        List<Attempt> list = new ArrayList<>();
        for (Attempt a : attemptsOf(userId, courseId)) {
            if (a.status == 1) {
                list.add(a);
            }
        }
        list.sort((x, y) -> Long.compare(x.completedAt, y.completedAt));
        return list;
    }

    Attempt open(String userId, String courseId, Integer module) {
        Attempt found = null;
        for (Attempt a : attemptsOf(userId, courseId)) {
            if (a.status == 0 && (module == null || a.module == module)) {
                if (found == null || a.createdAt > found.createdAt) {
                    found = a;
                }
            }
        }
        return found;
    }

    Attempt attempt(String userId, String ucId) {
        for (Attempt a : attempts) {
            if (a.userId.equals(userId) && String.valueOf(a.ucId).equals(ucId == null ? "" : ucId.trim())) {
                return a;
            }
        }
        return null;
    }

    /** The attempt and question of a ucq id, among this user's attempts. */
    Object[] ucq(String userId, String ucqId) {
        for (Attempt a : attempts) {
            if (!a.userId.equals(userId)) {
                continue;
            }
            for (Ucq q : a.questions) {
                if (String.valueOf(q.ucqId).equals(ucqId == null ? "" : ucqId.trim())) {
                    return new Object[]{a, q};
                }
            }
        }
        return null;
    }

    /** Highest module finished of a locked course (0 when none). */
    int lastModule(String userId, String courseId) {
        int last = 0;
        for (Attempt a : finished(userId, courseId)) {
            last = Math.max(last, a.module);
        }
        return last;
    }

    Attempt createAttempt(String userId, JsonObject course, int module) {
        Attempt a = new Attempt();
        a.ucId = nextUcId++;
        a.userId = userId;
        a.courseId = Json.str(course, "course_id", "");
        a.module = module;
        a.createdAt = now();
        List<JsonObject> qs = questionsOf(course);
        int shift = module > 0 && !qs.isEmpty() ? (module - 1) % qs.size() : 0;
        for (int i = 0; i < qs.size(); i++) {
            JsonObject q = qs.get((i + shift) % qs.size());
            Ucq u = new Ucq();
            u.ucqId = nextUcqId++;
            u.qId = Json.str(q, "q_id", "");
            u.timeLimit = isHazard(q) ? Json.integer(q, "duration", 0) : Json.integer(q, "time_limit", 0);
            if (isHazard(q)) {
                u.maxPoints = HAZARD_MAX_PER_WINDOW * Json.arr(q, "hazards").size();
            }
            a.questions.add(u);
        }
        attempts.add(a);
        return a;
    }

    /** Marks a multiple-choice answer: correct when the chosen set equals the correct set. */
    void markChoice(Ucq u, List<String> chosen, boolean timedOut, int timeTaken) {
        JsonObject q = questions.get(u.qId);
        List<String> correct = correctOptions(q);
        u.answers.clear();
        for (String c : chosen) {
            if (!u.answers.contains(c)) {
                u.answers.add(c);
            }
        }
        u.timedOut = timedOut;
        u.submitted = true;
        u.correct = !timedOut && !u.answers.isEmpty() && new HashSet<>(u.answers).equals(new HashSet<>(correct));
        boolean anyRight = false;
        for (String c : u.answers) {
            anyRight |= correct.contains(c);
        }
        u.close = !u.correct && correct.size() > 1 && anyRight;
        u.timeTaken = Math.max(0, timeTaken);
    }

    /**
     * Scores a hazard clip. Each hazard window (a_hazard_time .. + a_hazard_time_duration) scores
     * by its first tap inside it: 5 in the first fifth of the window down to 1 in the last. More
     * taps than q_max_clicks_allowed, or the client's own over-clicking flag, score 0.
     */
    void markHazard(Ucq u, List<Double> taps, Map<String, String> categories, boolean overClicked, int timeTaken) {
        JsonObject q = questions.get(u.qId);
        u.answers.clear();
        if (categories != null) {
            for (Map.Entry<String, String> e : categories.entrySet()) {
                u.answers.add(e.getKey() + ":" + e.getValue());
            }
        } else {
            for (Double t : taps) {
                u.answers.add(Json.num(t));
            }
        }
        int maxClicks = Json.integer(q, "max_clicks", Integer.MAX_VALUE);
        boolean tooMany = overClicked || taps.size() > maxClicks;
        int points = 0;
        int spotted = 0;
        JsonArray hazards = Json.arr(q, "hazards");
        for (JsonElement e : hazards) {
            JsonObject h = e.getAsJsonObject();
            double start = Json.dbl(h, "start", 0);
            double dur = Math.max(1, Json.dbl(h, "duration", 1));
            Double first = null;
            for (Double t : taps) {
                if (t >= start && t <= start + dur && (first == null || t < first)) {
                    first = t;
                }
            }
            if (first != null && !tooMany) {
                int score = HAZARD_MAX_PER_WINDOW - (int) Math.floor((first - start) / dur * HAZARD_MAX_PER_WINDOW);
                points += Math.max(1, Math.min(HAZARD_MAX_PER_WINDOW, score));
                spotted++;
            }
        }
        u.points = points;
        u.maxPoints = HAZARD_MAX_PER_WINDOW * hazards.size();
        u.submitted = true;
        u.timedOut = tooMany;
        u.correct = spotted == hazards.size() && hazards.size() > 0;
        u.close = !u.correct && spotted > 0;
        u.timeTaken = Math.max(0, timeTaken);
    }

    /** Closes an attempt: pass (1) when its percentage reaches the course's pass mark, else fail (2). */
    void finish(Attempt a) {
        JsonObject course = courses.get(a.courseId);
        a.status = 1;
        a.paused = false;
        a.completedAt = now();
        a.result = percent(a) >= passMark(course) ? 1 : 2;
        a.reviewStatus = wrongCount(a) == 0 ? "yes" : "later";
    }

    int correctCount(Attempt a) {
        int n = 0;
        for (Ucq u : a.questions) {
            if (isHazard(questions.get(u.qId))) {
                n += u.points;
            } else if (u.correct) {
                n++;
            }
        }
        return n;
    }

    int submittedCount(Attempt a) {
        int n = 0;
        for (Ucq u : a.questions) {
            if (u.submitted) {
                n++;
            }
        }
        return n;
    }

    /** A wrong multiple-choice answer, or a hazard clip below its full score: worth reviewing. */
    boolean needsReview(Ucq u) {
        return isHazard(questions.get(u.qId)) ? u.points < u.maxPoints : !u.correct;
    }

    int wrongCount(Attempt a) {
        int n = 0;
        for (Ucq u : a.questions) {
            if (needsReview(u)) {
                n++;
            }
        }
        return n;
    }

    /** Denominator: questions for multiple choice, hazard points for clips; only submitted ones when asked. */
    int totalCount(Attempt a, boolean submittedOnly) {
        int n = 0;
        for (Ucq u : a.questions) {
            if (submittedOnly && !u.submitted) {
                continue;
            }
            n += isHazard(questions.get(u.qId)) ? u.maxPoints : 1;
        }
        return n;
    }

    double percent(Attempt a) {
        int total = totalCount(a, a.status == 0);
        return total == 0 ? 0 : Json.round2(100.0 * correctCount(a) / total);
    }

    int timeTaken(Attempt a) {
        int t = 0;
        for (Ucq u : a.questions) {
            t += u.timeTaken;
        }
        return t;
    }

    /** Road League points of a result: 10 per right answer, 2 per hazard point. */
    static int points(JsonObject course, int correct) {
        return examType(course) == 2 ? correct * 2 : correct * 10;
    }

    int points(Attempt a) {
        return points(courses.get(a.courseId), correctCount(a));
    }

    // ---------------------------------------------------------------- interventions and trips

    long interventionTime(JsonObject it) {
        int monthsAgo = Json.integer(it, "months_ago", 0);
        LocalDate today = LocalDate.now();
        YearMonth ym = YearMonth.from(today).minusMonths(monthsAgo);
        int day = Math.max(1, Json.integer(it, "day", 1));
        day = Math.min(day, monthsAgo == 0 ? today.getDayOfMonth() : ym.lengthOfMonth());
        long t = millis(ym.atDay(day).atTime(0, 30));
        return Math.min(t, now() - 60_000L);
    }

    /** The finished attempt that completed an intervention, or null while it is pending. */
    Attempt completion(String userId, int itId) {
        JsonObject it = interventions.get(itId);
        if (it == null) {
            return null;
        }
        for (Attempt a : finished(userId, Json.str(it, "course_id", ""))) {
            if (a.itId != null && a.itId == itId) {
                return a;
            }
        }
        return null;
    }

    long tripStart(JsonObject trip) {
        String[] hm = Json.str(trip, "start", "09:00").split(":");
        LocalDateTime d = LocalDate.now().minusDays(Json.integer(trip, "days_ago", 0))
                .atTime(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
        return millis(d);
    }

    static String scoreTitle(int score) {
        if (score >= 85) {
            return "Great";
        }
        if (score >= 70) {
            return "Good";
        }
        if (score >= 50) {
            return "Poor";
        }
        return "Bad";
    }

    static int tripOverall(JsonObject trip) {
        JsonObject s = Json.obj(trip, "scores");
        return Math.round((Json.integer(s, "speeding", 0) + Json.integer(s, "braking", 0)
                + Json.integer(s, "cornering", 0) + Json.integer(s, "acceleration", 0)) / 4f);
    }

    /** Issue codes 1 overall, 2 speed, 3 acceleration, 4 braking, 5 cornering, 6 time (night), 7 distance (over 100 miles). */
    static List<Integer> tripIssues(JsonObject trip) {
        JsonObject s = Json.obj(trip, "scores");
        List<Integer> issues = new ArrayList<>();
        if (tripOverall(trip) < 70) {
            issues.add(1);
        }
        if (Json.integer(s, "speeding", 100) < 60) {
            issues.add(2);
        }
        if (Json.integer(s, "acceleration", 100) < 60) {
            issues.add(3);
        }
        if (Json.integer(s, "braking", 100) < 60) {
            issues.add(4);
        }
        if (Json.integer(s, "cornering", 100) < 60) {
            issues.add(5);
        }
        int hour = Integer.parseInt(Json.str(trip, "start", "09:00").split(":")[0]);
        if (hour >= 22 || hour < 5) {
            issues.add(6);
        }
        if (Json.dbl(trip, "miles", 0) > 100) {
            issues.add(7);
        }
        return issues;
    }

    /** Route points along the trip's line, each with its issue level (0 none, 1 minor, 2 major). */
    static List<double[]> route(JsonObject trip) {
        JsonObject r = Json.obj(trip, "route");
        JsonArray from = Json.arr(r, "from");
        JsonArray to = Json.arr(r, "to");
        int n = Math.max(2, Json.integer(r, "points", 10));
        List<double[]> points = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            double f = (double) i / (n - 1);
            double bend = Math.sin(f * Math.PI) * 0.004;
            double lat = from.get(0).getAsDouble() + (to.get(0).getAsDouble() - from.get(0).getAsDouble()) * f + bend;
            double lng = from.get(1).getAsDouble() + (to.get(1).getAsDouble() - from.get(1).getAsDouble()) * f - bend;
            int level = 0;
            for (JsonElement s : Json.arr(r, "issue_segments")) {
                JsonArray seg = s.getAsJsonArray();
                if (i >= seg.get(0).getAsInt() && i <= seg.get(1).getAsInt()) {
                    level = Math.max(level, seg.get(2).getAsInt());
                }
            }
            points.add(new double[]{Math.round(lat * 1e6) / 1e6, Math.round(lng * 1e6) / 1e6, level});
        }
        return points;
    }

    // ---------------------------------------------------------------- seeds

    private void replaySeeds() {
        for (JsonElement e : Json.arr(data, "seed_attempts")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject course = courses.get(Json.str(s, "course_id", ""));
            String userId = Json.str(s, "user_id", "");
            if (course == null || !usersById.containsKey(userId)) {
                continue;
            }
            Attempt a = createAttempt(userId, course, Json.integer(s, "module", Json.integer(course, "is_lock", 0) == 1 ? 1 : 0));
            long done;
            if (s.has("it_id") && interventions.containsKey(Json.integer(s, "it_id", 0))) {
                a.itId = Json.integer(s, "it_id", 0);
                long sent = interventionTime(interventions.get(a.itId));
                done = Math.max(sent + 1000, Math.min(sent + 24 * 3600 * 1000L, now() - 60_000L));
            } else {
                done = daysAgo(Json.dbl(s, "days_ago", 1));
            }
            JsonObject answers = Json.obj(s, "answers");
            JsonObject times = Json.obj(s, "times");
            for (Ucq u : a.questions) {
                JsonObject q = questions.get(u.qId);
                JsonArray given = Json.arr(answers, u.qId);
                int time = Json.integer(times, u.qId, u.timeLimit);
                if (isHazard(q)) {
                    List<Double> taps = new ArrayList<>();
                    for (JsonElement t : given) {
                        taps.add(t.getAsDouble());
                    }
                    markHazard(u, taps, null, false, time);
                } else {
                    List<String> chosen = new ArrayList<>();
                    for (JsonElement c : given) {
                        chosen.add(c.getAsString());
                    }
                    markChoice(u, chosen, chosen.isEmpty(), time);
                }
            }
            finish(a);
            a.completedAt = done;
            a.createdAt = done - timeTaken(a) * 1000L - 30_000L;
            String review = Json.str(s, "review", "later");
            if (review.equals("yes")) {
                a.reviewStatus = "yes";
                a.reviewed = 1;
                for (Ucq u : a.questions) {
                    u.reviewed = true;
                }
            } else if (review.equals("no")) {
                a.reviewStatus = "no";
                a.reviewed = 2;
            }
        }
    }
}
