// Stand-in for the telrilor library's HTTP API, written for this project (the real server is not
// available). One method per call of the library's ApiInterface; each answers from the data set
// and from what was recorded (Store), with the JSON keys of the library's model classes.
package com.telrilor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Month;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class Endpoints {

    /** A request as the handlers see it: form, query and JSON body fields merged as strings. */
    static final class Req {
        String method;
        String route;
        final Map<String, String> p = new HashMap<>();
        JsonObject json = new JsonObject();
        Store.Session session;
        Store.UserState user;

        String opt(String key, String def) {
            String v = p.get(key);
            return v == null ? def : v.trim();
        }

        String need(String key) {
            String v = opt(key, "");
            if (v.isEmpty()) {
                throw new Fail(422, "The " + key + " field is required.");
            }
            return v;
        }

        int needInt(String key) {
            return toInt(key, need(key));
        }

        int optInt(String key, int def) {
            String v = opt(key, "");
            return v.isEmpty() ? def : toInt(key, v);
        }

        private static int toInt(String key, String v) {
            try {
                return (int) Math.round(Double.parseDouble(v));
            } catch (NumberFormatException e) {
                throw new Fail(422, "The " + key + " must be a number.");
            }
        }
    }

    /** Ends a handler with an error status and {"success":false,"message":…}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Resp {
        final int status;
        final JsonObject body;

        Resp(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private final Store s;
    private final String base;

    Endpoints(Store store, String baseUrl) {
        this.s = store;
        this.base = baseUrl;
    }

    static Resp ok(String message, Object data) {
        JsonObject o = Json.o("success", true, "message", message, "response_code", 200);
        if (data != null) {
            o.add("data", Json.el(data));
        }
        return new Resp(200, o);
    }

    // ================================================================ routing

    Resp handle(Req r) {
        String route = r.route;
        if (route.equals("client-user-login")) {
            return post(r, this::login);
        }
        if (r.session == null) {
            throw new Fail(401, "Unauthenticated");
        }
        r.user = s.state(r.session.userId);
        if (route.matches("course/[^/]+/details")) {
            return get(r, this::courseDetails);
        }
        switch (route) {
            case "master": return get(r, this::master);
            case "current-plan": return get(r, this::currentPlan);
            case "dvsa-hub": return get(r, this::dvsaHub);
            case "invest-in-your-banner": return get(r, this::banners);
            case "rewards/url": return get(r, this::rewardsUrl);
            case "telematics/weekly-data": return get(r, this::weekly);
            case "user-skill-aspiration": return post(r, this::skillAspiration);
            case "courses": return post(r, this::courses);
            case "popular-courses": return post(r, this::popularCourses);
            case "begin-course": return post(r, this::beginCourse);
            case "submit-answer": return post(r, this::submitAnswer);
            case "submit-hazard-answer": return post(r, this::submitHazard);
            case "pause-exam": return post(r, x -> pauseOrExit(x, false));
            case "exit-exam": return post(r, x -> pauseOrExit(x, true));
            case "update-review-status": return post(r, this::updateReviewStatus);
            case "review-course": return post(r, this::reviewCourse);
            case "question-review": return post(r, this::questionReview);
            case "question-reviewed": return post(r, this::questionReview);
            case "finish-course-review": return post(r, this::finishReview);
            case "review-quiz-question": return post(r, this::reviewQuizQuestion);
            case "learn-more-wrong-answer-badge": return post(r, this::learnMore);
            case "update-quiz-mode": return post(r, this::updateQuizMode);
            case "user-question-result-advertisement": return post(r, this::ads);
            case "user-advertisement-click": return post(r, this::adClick);
            case "claim-reward": return post(r, this::claimReward);
            case "send-friend-request": return post(r, this::friendRequest);
            case "fraud-report": return post(r, this::fraudReport);
            case "update-user-course-model-setting": return post(r, this::modelSetting);
            case "user-statistics-information": return post(r, this::statisticsInfo);
            case "course-statistics": return post(r, this::courseStatistics);
            case "course-statistics-leaderboard": return post(r, this::leaderboard);
            case "course-performance-statistics": return post(r, this::performance);
            case "course-statistics-badges-breakdown": return post(r, this::badgeBreakdown);
            case "friend-course-data": return post(r, this::friendCourseData);
            case "user-leaderboard-profile": return post(r, this::profile);
            case "courses-taken": return post(r, this::coursesTaken);
            case "course-summary": return post(r, this::courseSummary);
            case "telematics/trip-details-data": return post(r, this::tripDetails);
            case "intervention/pending-triggered-data": return post(r, this::interventionList);
            case "intervention/triggered-details": return post(r, this::interventionDetails);
            case "intervention/triggered-trips-detail": return post(r, this::interventionTrips);
            default: throw new Fail(404, "Unknown endpoint: " + route);
        }
    }

    private interface Handler {
        Resp run(Req r);
    }

    private static Resp get(Req r, Handler h) {
        if (!r.method.equals("GET")) {
            throw new Fail(405, "Method " + r.method + " is not allowed for " + r.route + "; use GET.");
        }
        return h.run(r);
    }

    private static Resp post(Req r, Handler h) {
        if (!r.method.equals("POST")) {
            throw new Fail(405, "Method " + r.method + " is not allowed for " + r.route + "; use POST.");
        }
        return h.run(r);
    }

    // ================================================================ login and account

    private Resp login(Req r) {
        String clientId = r.need("client_id");
        String secret = r.need("client_secret");
        String phone = r.need("user_phone");
        JsonObject client = s.client();
        if (!clientId.equals(Json.str(client, "client_id", "")) || !secret.equals(Json.str(client, "client_secret", ""))) {
            throw new Fail(401, "Invalid client credentials");
        }
        if (!phone.matches("\\+?[0-9][0-9 ]{5,18}")) {
            throw new Fail(422, "The user phone must be a valid phone number.");
        }
        JsonObject user = s.user(phone);
        boolean created = false;
        if (user == null) {
            user = s.register(phone);
            created = true;
        }
        String userId = Json.str(user, "user_id", "");
        Store.Session session = new Store.Session();
        session.token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        session.userId = userId;
        String device = r.opt("device_id", "");
        session.deviceId = device.isEmpty() ? "user-" + userId : device;
        s.sessions.put(session.token, session);
        s.state(userId);
        return ok(created ? "Welcome! Your account was created." : "Login successful",
                Json.o("access_token", session.token, "token_type", "Bearer", "user_id", userId,
                        "name", Json.str(user, "name", "")));
    }

    private Resp currentPlan(Req r) {
        Store.UserState u = r.user;
        JsonObject plan = Json.obj(s.client(), "plan").deepCopy();
        plan.addProperty("prod_image", s.url(Json.str(plan, "prod_image", "")));
        plan.addProperty("course_model_setting", u.modelSetting);
        plan.addProperty("no_of_courses", s.courses.size());
        plan.add("user_current_client", branding());
        return ok("Current plan", Json.o(
                "user_current_plan", plan,
                "client_branding", branding(),
                "user_defaults", Json.o("vehicle_type_id", u.vehicleTypeId, "user_id", u.userId,
                        "name", Json.str(u.user, "name", ""), "phone", Json.str(u.user, "phone", ""))));
    }

    private JsonObject branding() {
        JsonObject b = Json.obj(s.client(), "branding").deepCopy();
        b.addProperty("client_logo", s.url(Json.str(b, "client_logo", "")));
        return b;
    }

    private Resp master(Req r) {
        JsonArray vehicles = new JsonArray();
        for (JsonElement e : Json.arr(s.data, "vehicle_types")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.addProperty("vt_icon", s.url(Json.str(v, "vt_icon", "")));
            v.addProperty("vt_icon_dvsa", s.url(Json.str(v, "vt_icon_dvsa", "")));
            vehicles.add(v);
        }
        JsonArray categories = new JsonArray();
        for (JsonElement e : Json.arr(s.data, "categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject course : s.courses.values()) {
                if (Json.integer(course, "category_id", 0) == Json.integer(c, "cc_id", -1)) {
                    list.add(courseData(r.user, course));
                }
            }
            categories.add(Json.o("cc_id", Json.integer(c, "cc_id", 0), "cc_name", Json.str(c, "cc_name", ""), "courses", list));
        }
        return ok("Master data", Json.o("vehicle_info", Json.o("vehicle_type", vehicles), "categories", categories));
    }

    private Resp skillAspiration(Req r) {
        int vehicle = r.needInt("vehicle_type_id");
        if (!vehicleExists(vehicle)) {
            throw new Fail(422, "Unknown vehicle type " + vehicle);
        }
        JsonObject rec = Json.o("skill_id", r.optInt("skill_id", 0), "aspiration_id", r.optInt("aspiration_id", 0),
                "theory_test_date", r.opt("theory_test_date", ""), "vehicle_type_id", vehicle,
                "driving_country_id", r.optInt("driving_country_id", 0));
        r.user.skillAspirations.add(rec);
        r.user.vehicleTypeId = vehicle;
        JsonObject o = ok("Driving skills saved", rec).body;
        o.addProperty("vehicle_type_id", vehicle);
        return new Resp(200, o);
    }

    private boolean vehicleExists(int id) {
        for (JsonElement e : Json.arr(s.data, "vehicle_types")) {
            if (Json.integer(e.getAsJsonObject(), "vt_id", -1) == id) {
                return true;
            }
        }
        return false;
    }

    private Resp modelSetting(Req r) {
        int option = r.needInt("model_option");
        if (option < 0 || option > 2) {
            throw new Fail(422, "The model_option must be 0, 1 or 2.");
        }
        r.user.modelSetting = option;
        return ok("Course mode updated", Json.o("course_model_setting", option));
    }

    // ================================================================ hub, courses, banners

    private Resp dvsaHub(Req r) {
        int vehicle = r.optInt("vehicle_type", 0);
        if (vehicle == 0) {
            vehicle = r.user.vehicleTypeId;
        }
        if (!vehicleExists(vehicle)) {
            throw new Fail(422, "Unknown vehicle type " + vehicle);
        }
        int theory = 0;
        int clips = 0;
        int remaining = 0;
        for (JsonObject course : s.courses.values()) {
            if (!s.vehicleTypes(course).contains(vehicle)) {
                continue;
            }
            List<Store.Attempt> done = s.finished(r.user.userId, Json.str(course, "course_id", ""));
            if (done.isEmpty()) {
                remaining++;
            }
            if (Store.examType(course) == 1) {
                theory += done.size();
            } else {
                for (Store.Attempt a : s.attemptsOf(r.user.userId, Json.str(course, "course_id", ""))) {
                    clips += s.submittedCount(a);
                }
            }
        }
        int pages = Json.integer(Json.obj(s.client(), "highway_code_pages"), String.valueOf(vehicle), 0);
        JsonArray tiles = new JsonArray();
        for (JsonElement e : Json.arr(s.data, "dvsa_tiles")) {
            JsonObject t = e.getAsJsonObject();
            String rule = Json.str(t, "count", "");
            int count = rule.equals("theory_courses") ? theory : rule.equals("hazard_clips") ? clips : pages;
            tiles.add(Json.o("title", Json.str(t, "title", ""), "description", Json.str(t, "description", ""),
                    "count", String.valueOf(count), "icon", s.url(Json.str(t, "icon", ""))));
        }
        return ok("DVSA hub", Json.o("tiles", tiles, "courses_remaining", String.valueOf(remaining), "vehicle_type", vehicle));
    }

    private Resp banners(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.arr(s.data, "banners")) {
            JsonObject b = e.getAsJsonObject();
            list.add(Json.o("banner_name", s.url(Json.str(b, "banner_name", "")),
                    "hub_content_type", Json.integer(b, "hub_content_type", 0), "hub_type", Json.integer(b, "hub_type", 0)));
        }
        return ok("Banners", list);
    }

    /** Courses matching the form filters; 0 in category or vehicle means any, a hub or content type left out means any. */
    private List<JsonObject> filter(Req r) {
        int category = r.optInt("category_id", 0);
        int vehicle = r.optInt("course_vehicle_type", 0);
        int hub = r.optInt("course_hub_type", -1);
        int content = r.optInt("course_content_type", -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.courses.values()) {
            if (category != 0 && Json.integer(c, "category_id", 0) != category) {
                continue;
            }
            if (vehicle != 0 && !s.vehicleTypes(c).contains(vehicle)) {
                continue;
            }
            boolean placed = false;
            for (JsonElement p : Json.arr(c, "placements")) {
                JsonArray pair = p.getAsJsonArray();
                placed |= (hub == -1 || pair.get(0).getAsInt() == hub) && (content == -1 || pair.get(1).getAsInt() == content);
            }
            if (placed) {
                list.add(c);
            }
        }
        return list;
    }

    private Resp courses(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject c : filter(r)) {
            list.add(courseData(r.user, c));
        }
        return ok(list.size() + " courses", list);
    }

    private Resp popularCourses(Req r) {
        List<JsonObject> list = filter(r);
        Map<String, Integer> taken = new HashMap<>();
        for (JsonObject c : list) {
            taken.put(Json.str(c, "course_id", ""), timesTaken(Json.str(c, "course_id", "")));
        }
        list.sort(Comparator.comparing((JsonObject c) -> -taken.get(Json.str(c, "course_id", "")))
                .thenComparing(c -> Json.str(c, "title", "")));
        JsonArray out = new JsonArray();
        for (JsonObject c : list) {
            JsonObject cd = courseData(r.user, c);
            cd.addProperty("times_taken", taken.get(Json.str(c, "course_id", "")));
            out.add(cd);
        }
        Store.Attempt current = null;
        for (Store.Attempt a : s.attemptsOf(r.user.userId, null)) {
            if (a.status == 0 && (current == null || a.createdAt > current.createdAt)) {
                current = a;
            }
        }
        return ok(out.size() + " popular courses", Json.o("courses", out, "user_current_course", current == null ? "" : current.courseId));
    }

    /** Finished attempts of a course by every user: the data set's other users and those recorded here. */
    private int timesTaken(String courseId) {
        int n = 0;
        for (JsonObject o : s.others.values()) {
            for (JsonElement e : Json.arr(o, "attempts")) {
                if (Json.str(e.getAsJsonObject(), "course_id", "").equals(courseId)) {
                    n++;
                }
            }
        }
        for (Store.Attempt a : s.attempts) {
            if (a.status == 1 && a.courseId.equals(courseId)) {
                n++;
            }
        }
        return n;
    }

    private Resp courseDetails(Req r) {
        String id = r.route.split("/")[1];
        JsonObject course = course(id);
        String it = r.opt("it_id", "");
        if (!it.isEmpty()) {
            JsonObject intervention = s.interventions.get(r.optInt("it_id", 0));
            if (intervention == null) {
                throw new Fail(404, "Intervention " + it + " not found");
            }
            if (Json.str(intervention, "course_id", "").equals(id)) {
                r.user.pendingIntervention.put(id, r.optInt("it_id", 0));
            }
        }
        return ok("Course details", courseData(r.user, course));
    }

    private JsonObject course(String id) {
        JsonObject c = s.courses.get(id);
        if (c == null) {
            throw new Fail(404, "Course " + id + " not found");
        }
        return c;
    }

    JsonObject courseData(Store.UserState u, JsonObject c) {
        String id = Json.str(c, "course_id", "");
        Store.Attempt open = s.open(u.userId, id, null);
        List<Store.Attempt> done = s.finished(u.userId, id);
        JsonArray ratings = Json.arr(c, "ratings");
        double sum = 0;
        for (JsonElement e : ratings) {
            sum += e.getAsDouble();
        }
        String title = Json.str(c, "title", "");
        return Json.o(
                "course_id", id,
                "resume_course_id", open == null ? 0 : open.ucId,
                "user_id", u.userId,
                "is_allowed_review", done.isEmpty() ? 0 : 1,
                "is_quiz_mode", s.effectiveQuizMode(u, c),
                "uns_default_exam_mode", u.modelSetting,
                "restrict_but_show", Json.integer(c, "restrict_but_show", 0),
                "course_client_id", Json.str(Json.obj(s.client(), "branding"), "client_id", ""),
                "course_unique_code", "CRS-" + id,
                "course_type", String.valueOf(Store.examType(c)),
                "course_show_introduction", 0,
                "course_exam_type", Store.examType(c),
                "course_show_introduction_image_path", "",
                "course_title", title,
                "course_slug", title.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", ""),
                "course_description", Json.str(c, "description", ""),
                "course_no_of_questions", Json.arr(c, "questions").size(),
                "course_passing_threshold", String.valueOf(Store.passMark(c)),
                "course_amount", "0.00",
                "course_meta_title", title,
                "course_meta_description", Json.str(c, "description", "").replaceAll("<[^>]+>", ""),
                "course_meta_keywords", "",
                "course_is_index", "1",
                "course_is_follow", "1",
                "created_at", Json.str(c, "created_at", ""),
                "course_image", s.url(Json.str(c, "image", "")),
                "course_audio", "",
                "course_video", "",
                "live_questions_count", Json.arr(c, "questions").size(),
                "avg_review", ratings.size() == 0 ? 0 : Math.round(sum / ratings.size() * 10) / 10.0,
                "total_review", ratings.size(),
                "user_course_taken", open == null ? 0 : 1,
                "course_in_queue", 0,
                "course_lock_last_attempt", s.lastModule(u.userId, id),
                "course_is_lock", Json.integer(c, "is_lock", 0),
                "is_mandatory", Json.integer(c, "mandatory", 0),
                "course_category_id", Json.integer(c, "category_id", 0));
    }

    // ================================================================ exams

    private JsonObject boosts(Store.UserState u) {
        return u.boosts.deepCopy();
    }

    JsonObject question(JsonObject q, Store.Attempt a, Store.Ucq u) {
        String courseId = s.questionCourse.get(Json.str(q, "q_id", ""));
        JsonObject course = s.courses.get(courseId);
        boolean hazard = Store.isHazard(q);
        JsonArray options = new JsonArray();
        String qid = Json.str(q, "q_id", "");
        if (hazard) {
            for (JsonElement e : Json.arr(q, "hazards")) {
                JsonObject h = e.getAsJsonObject();
                options.add(Json.o("a_id", Json.str(h, "a_id", ""), "a_question_id", qid, "a_text", Json.str(h, "text", ""),
                        "a_type", "hazard", "a_hazard_time", Json.integer(h, "start", 0),
                        "a_hazard_time_duration", Json.integer(h, "duration", 0), "is_correct_answer", "1"));
            }
        } else {
            for (JsonElement e : Json.arr(q, "options")) {
                JsonObject o = e.getAsJsonObject();
                boolean image = "image".equals(Json.str(o, "type", "text"));
                options.add(Json.o("a_id", Json.str(o, "a_id", ""), "a_question_id", qid,
                        "a_text", image ? s.url(Json.str(o, "image", "")) : Json.str(o, "text", ""),
                        "a_type", image ? "image" : "text", "a_hazard_time", 0, "a_hazard_time_duration", 0,
                        "is_correct_answer", Json.bool(o, "correct") ? "1" : "0"));
            }
        }
        String explanation = Json.str(q, "explanation", "");
        return Json.o(
                "q_id", qid,
                "ucq_id", u == null ? 0 : u.ucqId,
                "q_unique_code", "Q" + qid,
                "q_type", Json.str(q, "type", "TEXT"),
                "question_type", hazard ? "hazard_perception" : "multiple_choice",
                "q_text", Json.str(q, "text", ""),
                "q_image_video_url", s.url(hazard ? Json.str(q, "video", "") : Json.str(q, "media", "")),
                "q_video_duration", hazard ? String.valueOf(Json.integer(q, "duration", 0)) : "0",
                "q_hazard_review_video", hazard ? s.url(Json.str(q, "review_video", "")) : "",
                "q_max_clicks_allowed", hazard ? String.valueOf(Json.integer(q, "max_clicks", 0)) : "",
                "q_answer_explaination", explanation.isEmpty() ? "0" : "1",
                "q_answer_explaination_text", explanation,
                "q_answer_explaination_url", s.url(Json.str(q, "explanation_url", "")),
                "user_course_id", a == null ? "" : String.valueOf(a.ucId),
                "course_id", courseId,
                "q_course_id", courseId,
                "q_time_limit", hazard ? Json.integer(q, "duration", 0) : Json.integer(q, "time_limit", 0),
                "course_title", Json.str(course, "title", ""),
                "q_total_correct_answers", s.correctOptions(q).size(),
                "is_correct_answer", u != null && u.correct ? 1 : 0,
                "is_submitted", u != null && u.submitted ? 1 : 0,
                "options", options,
                "user_submitted_answers", u == null ? new ArrayList<String>() : u.answers);
    }

    private Resp beginCourse(Req r) {
        JsonObject course = course(r.need("course_id"));
        String courseId = Json.str(course, "course_id", "");
        if (Json.integer(course, "restrict_but_show", 0) == 1) {
            throw new Fail(403, "This course is not included in your plan.");
        }
        int module = 0;
        if (Json.integer(course, "is_lock", 0) == 1) {
            int last = s.lastModule(r.user.userId, courseId);
            module = r.optInt("course_lock_attempt", 0);
            if (module <= 0) {
                module = last + 1;
            }
            if (module > last + 1) {
                throw new Fail(403, "Module " + module + " is locked. Finish module " + (module - 1) + " first.");
            }
        }
        Store.Attempt a = s.open(r.user.userId, courseId, module);
        boolean resumed = a != null;
        if (a == null) {
            a = s.createAttempt(r.user.userId, course, module);
        }
        // The attempt answers an intervention when begun from its notification, or after the
        // course was opened through course/{id}/details?it_id=.
        String notification = r.opt("notification_id", "");
        Integer it = null;
        if (notification.matches("\\d+") && s.interventions.containsKey(Integer.parseInt(notification))
                && Json.str(s.interventions.get(Integer.parseInt(notification)), "course_id", "").equals(courseId)) {
            it = Integer.parseInt(notification);
        }
        Integer seen = r.user.pendingIntervention.remove(courseId);
        if (a.itId == null) {
            a.itId = it != null ? it : seen;
        }
        a.paused = false;
        JsonArray qs = new JsonArray();
        for (Store.Ucq u : a.questions) {
            qs.add(question(s.questions.get(u.qId), a, u));
        }
        JsonObject userCourse = Json.o("uc_id", String.valueOf(a.ucId), "uc_status", "0", "uc_result", "0",
                "uc_percent", Json.num(s.percent(a)), "course_title", Json.str(course, "title", ""),
                "uc_quiz_enabled", s.effectiveQuizMode(r.user, course), "totalBoostsUsed", 0,
                "course_video_method", Json.integer(course, "video_method", 0), "module", module);
        return ok(resumed ? "Course resumed" : "Course started",
                Json.o("user_course", userCourse, "boosts_count", boosts(r.user), "questions", qs));
    }

    private Object[] openUcq(Req r, String ucKey, String ucqKey) {
        String ucId = r.need(ucKey);
        Store.Attempt a = s.attempt(r.user.userId, ucId);
        if (a == null) {
            throw new Fail(404, "User course " + ucId + " not found");
        }
        Store.Ucq found = null;
        String ucqId = r.opt(ucqKey, "");
        String qId = r.opt("question_id", "");
        for (Store.Ucq u : a.questions) {
            if ((!ucqId.isEmpty() && String.valueOf(u.ucqId).equals(ucqId)) || (ucqId.isEmpty() && u.qId.equals(qId))) {
                found = u;
            }
        }
        if (found == null) {
            throw new Fail(404, "Question " + (ucqId.isEmpty() ? qId : ucqId) + " is not part of user course " + ucId);
        }
        if (!qId.isEmpty() && !qId.equals(found.qId)) {
            throw new Fail(422, "question_id " + qId + " does not match ucq_id " + found.ucqId);
        }
        return new Object[]{a, found};
    }

    private static void requireOpen(Store.Attempt a) {
        if (a.status == 1) {
            throw new Fail(409, "User course " + a.ucId + " is already finished");
        }
        if (a.status == 3) {
            throw new Fail(409, "User course " + a.ucId + " was exited");
        }
    }

    private static int timeTaken(Req r, int def) {
        String q = r.opt("question_time_taken", "");
        String t = r.opt("timeTaken", "");
        try {
            if (!q.isEmpty()) {
                return (int) Math.round(Double.parseDouble(q));
            }
            if (!t.isEmpty()) {
                return (int) Math.round(Double.parseDouble(t.split("/")[0]));
            }
        } catch (NumberFormatException e) {
            throw new Fail(422, "The timeTaken must look like 18/30.");
        }
        return def;
    }

    private int reviewRemaining(Store.Attempt a) {
        int n = 0;
        for (Store.Ucq u : a.questions) {
            if (u.submitted && s.needsReview(u) && !u.reviewed) {
                n++;
            }
        }
        return n;
    }

    private String percentageMessage(Store.Attempt a, JsonObject course) {
        String pct = Json.num(s.percent(a));
        if (a.status == 1) {
            return a.result == 1
                    ? "Well done! You passed with " + pct + "%."
                    : "You scored " + pct + "%. You need " + Store.passMark(course) + "% to pass.";
        }
        return s.correctCount(a) + " of " + s.totalCount(a, true) + " correct so far (" + pct + "%).";
    }

    private JsonObject resultData(Req r, Store.Attempt a, Store.Ucq u, JsonObject course) {
        boolean hazard = Store.examType(course) == 2;
        boolean done = a.status == 1;
        int lowBelow = Json.integer(s.client(), "low_fr_below_percent", 25);
        return Json.o(
                "answer_is_correct", u.correct ? 1 : 0,
                "answer_is_close", u.close ? "1" : "0",
                "uc_result", done ? a.result : 0,
                "correct_answer_count", String.valueOf(s.correctCount(a)),
                "total_question_count", String.valueOf(s.totalCount(a, !done)),
                "percentage", Json.num(s.percent(a)),
                "percentage_msg", percentageMessage(a, course),
                "perception_score", hazard ? s.correctCount(a) + "/" + s.totalCount(a, !done) : "",
                "passLevel", Store.passMark(course) + "%",
                "course_difficulty_setting", String.valueOf(r.user.modelSetting),
                "low_fr", done && s.percent(a) < lowBelow ? 1 : 0,
                "review_remaining", reviewRemaining(a),
                "is_last_question", done ? "1" : "0",
                "boosts_count", boosts(r.user),
                "user_course_id", String.valueOf(a.ucId),
                "ucq_id", u.ucqId,
                "clip_score", hazard ? u.points : 0,
                "clip_max_score", hazard ? u.maxPoints : 0);
    }

    private boolean allSubmitted(Store.Attempt a) {
        return s.submittedCount(a) == a.questions.size();
    }

    private Resp submitAnswer(Req r) {
        Object[] au = openUcq(r, "user_course_id", "ucq_id");
        Store.Attempt a = (Store.Attempt) au[0];
        Store.Ucq u = (Store.Ucq) au[1];
        requireOpen(a);
        JsonObject q = s.questions.get(u.qId);
        if (Store.isHazard(q)) {
            throw new Fail(422, "Question " + u.qId + " is a hazard clip: send it to submit-hazard-answer.");
        }
        JsonObject course = s.courses.get(a.courseId);
        boolean timedOut = r.opt("answerWithoutSubmit", "0").equals("1");
        List<String> chosen = new ArrayList<>();
        if (!timedOut) {
            String raw = r.opt("submitted_answers", "");
            for (String part : raw.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                if (!part.isEmpty()) {
                    chosen.add(part.contains(".") ? part.substring(0, part.indexOf('.')) : part);
                }
            }
            if (chosen.isEmpty()) {
                throw new Fail(422, "The submitted_answers field is required.");
            }
            List<String> valid = new ArrayList<>();
            for (JsonElement e : Json.arr(q, "options")) {
                valid.add(Json.str(e.getAsJsonObject(), "a_id", ""));
            }
            for (String c : chosen) {
                if (!valid.contains(c)) {
                    throw new Fail(422, "Answer " + c + " is not an option of question " + u.qId);
                }
            }
        }
        s.markChoice(u, chosen, timedOut, timeTaken(r, u.timeLimit));
        a.lastUcq = String.valueOf(u.ucqId);
        a.paused = false;
        if (r.opt("isLastQuestion", "0").equals("1") || allSubmitted(a)) {
            s.finish(a);
        }
        String message = u.correct ? "Correct answer" : u.close ? "So close! Part of your answer is right." : "Wrong answer";
        return ok(message, resultData(r, a, u, course));
    }

    private Resp submitHazard(Req r) {
        Object[] au = openUcq(r, "user_course_id", "ucq_id");
        Store.Attempt a = (Store.Attempt) au[0];
        Store.Ucq u = (Store.Ucq) au[1];
        requireOpen(a);
        JsonObject q = s.questions.get(u.qId);
        if (!Store.isHazard(q)) {
            throw new Fail(422, "Question " + u.qId + " is multiple choice: send it to submit-answer.");
        }
        JsonObject course = s.courses.get(a.courseId);
        String raw = r.opt("submitted_hazard_answers", "");
        List<Double> taps = new ArrayList<>();
        Map<String, String> categories = null;
        try {
            if (raw.startsWith("{")) {
                categories = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(raw).getAsJsonObject().entrySet()) {
                    taps.add(Double.parseDouble(e.getKey()));
                    categories.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else if (raw.startsWith("[")) {
                for (JsonElement e : JsonParser.parseString(raw).getAsJsonArray()) {
                    taps.add(e.getAsDouble());
                }
            } else if (!raw.isEmpty()) {
                for (String part : raw.split(",")) {
                    if (!part.trim().isEmpty()) {
                        taps.add(Double.parseDouble(part.trim()));
                    }
                }
            }
        } catch (RuntimeException e) {
            throw new Fail(422, "submitted_hazard_answers must be like [3.0,12.0] or {\"12\":\"Threat\"}.");
        }
        Collections.sort(taps);
        boolean overClicked = r.opt("answerWithoutSubmit", "0").equals("1");
        s.markHazard(u, taps, categories, overClicked, timeTaken(r, u.timeLimit));
        a.lastUcq = String.valueOf(u.ucqId);
        a.paused = false;
        if (r.opt("isLastQuestion", "0").equals("1") || allSubmitted(a)) {
            s.finish(a);
        }
        String message = u.points > 0 ? "Clip scored " + u.points + " of " + u.maxPoints
                : u.timedOut ? "Too many clicks: this clip scores 0" : "No hazard spotted in time";
        return ok(message, resultData(r, a, u, course));
    }

    private Resp pauseOrExit(Req r, boolean exit) {
        String ucId = r.need("user_course_id");
        Store.Attempt a = s.attempt(r.user.userId, ucId);
        if (a == null) {
            throw new Fail(404, "User course " + ucId + " not found");
        }
        requireOpen(a);
        a.lastUcq = r.opt("user_question_id", a.lastUcq);
        if (exit) {
            a.status = 3;
            a.paused = false;
            return ok("You have left the course.", Json.o("user_course_id", ucId, "uc_status", "3"));
        }
        a.paused = true;
        return ok("Course paused. You can resume it later.", Json.o("user_course_id", ucId, "uc_status", "0", "paused", 1));
    }

    // ================================================================ reviews

    private Store.Attempt finishedAttempt(Req r) {
        String ucId = r.need("user_course_id");
        Store.Attempt a = s.attempt(r.user.userId, ucId);
        if (a == null) {
            throw new Fail(404, "User course " + ucId + " not found");
        }
        if (a.status != 1) {
            throw new Fail(409, "User course " + ucId + " is not finished yet");
        }
        return a;
    }

    private Resp updateReviewStatus(Req r) {
        Store.Attempt a = finishedAttempt(r);
        String response = r.need("response");
        if (response.equals("1")) {
            if (!"yes".equals(a.reviewStatus)) {
                a.reviewStatus = "later";
            }
            a.reviewed = a.reviewed == 2 ? 0 : a.reviewed;
        } else if (response.equals("0")) {
            a.reviewStatus = "no";
            a.reviewed = 2;
        } else {
            throw new Fail(422, "The response must be 0 or 1.");
        }
        return ok("Review status updated", Json.o("user_course_id", String.valueOf(a.ucId), "review_status", a.reviewStatus));
    }

    private Resp reviewCourse(Req r) {
        String ucId = r.need("user_course_id");
        Store.Attempt a = s.attempt(r.user.userId, ucId);
        if (a == null) {
            throw new Fail(404, "User course " + ucId + " not found");
        }
        boolean all = r.opt("show_all", "0").equals("1");
        String only = r.opt("ucq_id", "");
        JsonObject course = s.courses.get(a.courseId);
        JsonArray list = new JsonArray();
        for (Store.Ucq u : a.questions) {
            if (!only.isEmpty() ? !String.valueOf(u.ucqId).equals(only) : !all && (!s.needsReview(u) || !u.submitted && a.status == 0)) {
                continue;
            }
            list.add(Json.o("ucq_is_reviewed", u.reviewed ? 1 : 0, "ucq_answer_is_correct", u.correct ? 1 : 0,
                    "question", question(s.questions.get(u.qId), a, u), "user_submitted_answers", u.answers,
                    "user_course_question_id", String.valueOf(u.ucqId)));
        }
        return ok(list.size() == 0 ? "Nothing to review" : "Review questions", Json.o(
                "user_course_id", String.valueOf(a.ucId), "course_title", Json.str(course, "title", ""),
                "start_date", Store.dateTime(a.createdAt), "finish_date", a.completedAt == 0 ? "" : Store.dateTime(a.completedAt),
                "course_details", courseData(r.user, course), "questions", list));
    }

    private Resp questionReview(Req r) {
        String ucqId = r.need("user_course_question_id");
        Object[] au = s.ucq(r.user.userId, ucqId);
        if (au == null) {
            throw new Fail(404, "User course question " + ucqId + " not found");
        }
        Store.Attempt a = (Store.Attempt) au[0];
        Store.Ucq u = (Store.Ucq) au[1];
        u.reviewed = true;
        u.reviewTime = r.optInt("ucq_reviewed_time_taken", 0);
        u.selectedExplain = r.optInt("ucq_reviewed_selected_explain", 0);
        u.selectedLearnMore = r.optInt("ucq_reviewed_selected_learnmore", 0);
        return ok("Question marked as reviewed", Json.o("user_course_question_id", ucqId,
                "review_remaining", reviewRemaining(a), "user_course_id", String.valueOf(a.ucId)));
    }

    private Resp finishReview(Req r) {
        Store.Attempt a = finishedAttempt(r);
        for (Store.Ucq u : a.questions) {
            if (s.needsReview(u)) {
                u.reviewed = true;
            }
        }
        a.reviewed = 1;
        a.reviewStatus = "yes";
        return ok("Course review finished", Json.o("user_course_id", String.valueOf(a.ucId), "review_status", "yes"));
    }

    private Resp reviewQuizQuestion(Req r) {
        String ucqId = r.need("ucq_id");
        Object[] au = s.ucq(r.user.userId, ucqId);
        if (au == null) {
            throw new Fail(404, "User course question " + ucqId + " not found");
        }
        Store.Ucq u = (Store.Ucq) au[1];
        if (!u.submitted) {
            throw new Fail(409, "Question " + ucqId + " has not been answered yet");
        }
        return ok("Quiz question review", question(s.questions.get(u.qId), (Store.Attempt) au[0], u));
    }

    private Resp learnMore(Req r) {
        String ucqId = r.need("ucq_id");
        Object[] au = s.ucq(r.user.userId, ucqId);
        if (au == null) {
            throw new Fail(404, "User course question " + ucqId + " not found");
        }
        Store.Ucq u = (Store.Ucq) au[1];
        if (!u.learnMoreBadge) {
            u.learnMoreBadge = true;
            u.selectedLearnMore = 1;
            r.user.learnMoreCount++;
        }
        int count = r.user.learnMoreCount;
        return ok(count >= 3 ? "Badge earned: Curious Learner" : "Learn more recorded",
                Json.o("learn_more_count", count, "badge_awarded", count >= 3 ? 1 : 0));
    }

    private Resp updateQuizMode(Req r) {
        JsonObject course = course(r.need("cq_course_id"));
        String status = r.need("cq_status");
        if (!status.equals("0") && !status.equals("1")) {
            throw new Fail(422, "The cq_status must be 0 or 1.");
        }
        r.user.quizMode.put(Json.str(course, "course_id", ""), Integer.parseInt(status));
        return ok(status.equals("1") ? "Quiz mode enabled" : "Quiz mode disabled",
                Json.o("course_id", Json.str(course, "course_id", ""), "is_quiz_mode", Integer.parseInt(status)));
    }

    // ================================================================ ads and rewards

    private Resp ads(Req r) {
        String courseId = r.opt("course_id", "");
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.arr(s.data, "ads")) {
            JsonObject ad = e.getAsJsonObject();
            JsonArray only = Json.arr(ad, "course_ids");
            if (only.size() > 0 && !only.contains(Json.el(courseId))) {
                continue;
            }
            list.add(Json.o("ac_id", Json.integer(ad, "ac_id", 0), "link_to", Json.integer(ad, "link_to", 0),
                    "acam_id", Json.str(ad, "acam_id", ""), "ac_name", Json.str(ad, "ac_name", ""),
                    "image_path", s.url(Json.str(ad, "image", "")), "url", s.url(Json.str(ad, "url", "")),
                    "is_reward", Json.str(ad, "is_reward", "0")));
        }
        return ok("Advertisements", list);
    }

    private Resp adClick(Req r) {
        String acId = r.need("ac_id");
        boolean known = false;
        for (JsonElement e : Json.arr(s.data, "ads")) {
            known |= Json.str(e.getAsJsonObject(), "ac_id", "").equals(acId);
        }
        if (!known) {
            throw new Fail(404, "Advertisement " + acId + " not found");
        }
        int clicks = r.user.adClicks.merge(acId, 1, Integer::sum);
        return ok("Click recorded", Json.o("ac_id", acId, "advert_type", r.opt("advert_type", ""),
                "acam_id", r.opt("acam_id", ""), "clicks", clicks));
    }

    private Resp rewardsUrl(Req r) {
        String url = s.url(Json.str(s.client(), "rewards_url", "{server}rewards/store"));
        return ok("Rewards", Json.o("redirect_url", url + (url.contains("?") ? "&" : "?") + "user=" + r.user.userId, "is_webview", 1));
    }

    private Resp claimReward(Req r) {
        String type = r.need("reward_type");
        int competitionId = r.optInt("competition_id", 0);
        String key;
        if (competitionId != 0) {
            JsonObject comp = Json.obj(s.client(), "competition");
            if (Json.integer(comp, "competition_id", -1) != competitionId) {
                throw new Fail(404, "Competition " + competitionId + " not found");
            }
            key = "competition:" + competitionId;
        } else {
            key = "reward:" + type + ":" + r.optInt("course_id", 0);
        }
        if (!r.user.claims.add(key)) {
            throw new Fail(409, "Reward already claimed");
        }
        return ok("Reward claimed", Json.o("reward_type", type, "competition_id", competitionId, "course_id", r.optInt("course_id", 0)));
    }

    // ================================================================ friends and reports

    private Resp friendRequest(Req r) {
        String friend = r.need("friend_id");
        if (friend.equals(r.user.userId) || friend.equals(r.session.deviceId)) {
            throw new Fail(422, "You cannot send a friend request to yourself.");
        }
        if (!s.others.containsKey(friend)) {
            throw new Fail(404, "User " + friend + " not found");
        }
        String status = r.user.friends.get(friend);
        if ("1".equals(status)) {
            throw new Fail(409, "You are already friends.");
        }
        if ("0".equals(status)) {
            throw new Fail(409, "Friend request already sent.");
        }
        r.user.friends.put(friend, "0");
        return ok("Friend request sent", Json.o("friend_id", friend, "friend_request_status", "0"));
    }

    private Resp fraudReport(Req r) {
        String target = r.need("report_for_user_id");
        if (target.equals(r.user.userId) || target.equals(r.session.deviceId)) {
            throw new Fail(422, "You cannot report yourself.");
        }
        if (!s.others.containsKey(target)) {
            throw new Fail(404, "User " + target + " not found");
        }
        JsonObject report = Json.o("report_for_user_id", target, "note", r.opt("note", ""), "created_at", Store.dateTime(Store.now()));
        r.user.reports.add(report);
        return ok("Thank you. The report has been sent for review.", report);
    }

    // ================================================================ statistics

    /** Another user's attempts at a course from the data set: [correct, total, time, days_ago]. */
    private List<double[]> otherAttempts(JsonObject other, String courseId) {
        List<double[]> list = new ArrayList<>();
        for (JsonElement e : Json.arr(other, "attempts")) {
            JsonObject a = e.getAsJsonObject();
            if (courseId == null || Json.str(a, "course_id", "").equals(courseId)) {
                list.add(new double[]{Json.integer(a, "correct", 0), Json.integer(a, "total", 1),
                        Json.integer(a, "time", 0), Json.dbl(a, "days_ago", 0)});
            }
        }
        list.sort((x, y) -> Double.compare(y[3], x[3]));
        return list;
    }

    /** Badge progress for [finished, passed, best percent]. */
    private static int badgeValue(JsonObject badge, int finished, int passed, double best) {
        String rule = Json.str(badge, "rule", "");
        return rule.equals("completed") ? finished : rule.equals("passed") ? passed : (int) Math.floor(best);
    }

    private int[] ownBadgeFacts(String userId, JsonObject course) {
        List<Store.Attempt> done = s.finished(userId, Json.str(course, "course_id", ""));
        int passed = 0;
        double best = 0;
        for (Store.Attempt a : done) {
            passed += a.result == 1 ? 1 : 0;
            best = Math.max(best, s.percent(a));
        }
        return new int[]{done.size(), passed, (int) Math.floor(best)};
    }

    private int[] otherBadgeFacts(JsonObject other, JsonObject course) {
        int passed = 0;
        double best = 0;
        List<double[]> list = otherAttempts(other, Json.str(course, "course_id", ""));
        for (double[] a : list) {
            double pct = 100.0 * a[0] / a[1];
            passed += pct >= Store.passMark(course) ? 1 : 0;
            best = Math.max(best, pct);
        }
        return new int[]{list.size(), passed, (int) Math.floor(best)};
    }

    private int collectedBadges(int[] facts) {
        int n = 0;
        for (JsonElement e : Json.arr(s.data, "badges")) {
            JsonObject b = e.getAsJsonObject();
            n += badgeValue(b, facts[0], facts[1], facts[2]) >= Json.integer(b, "min", 1) ? 1 : 0;
        }
        return n;
    }

    private int maxTime(JsonObject course) {
        int t = 0;
        for (JsonObject q : s.questionsOf(course)) {
            t += Store.isHazard(q) ? Json.integer(q, "duration", 0) : Json.integer(q, "time_limit", 0);
        }
        return t;
    }

    private int maxScore(JsonObject course) {
        int n = 0;
        for (JsonObject q : s.questionsOf(course)) {
            n += Store.isHazard(q) ? Store.HAZARD_MAX_PER_WINDOW * Json.arr(q, "hazards").size() : 1;
        }
        return n;
    }

    private Resp statisticsInfo(Req r) {
        JsonObject course = course(r.need("course_id"));
        List<Store.Attempt> done = s.finished(r.user.userId, Json.str(course, "course_id", ""));
        double correct = 0;
        double time = 0;
        for (Store.Attempt a : done) {
            correct += s.correctCount(a);
            time += s.timeTaken(a);
        }
        int avgTime = done.isEmpty() ? 0 : (int) Math.round(time / done.size());
        JsonObject data = Json.o(
                "CourseAverageScoreCorrectAnswer", done.isEmpty() ? 0 : (int) Math.round(correct / done.size()),
                "CourseAverageScoreTotal", maxScore(course),
                "CourseAverageTimeMinute", avgTime / 60,
                "CourseAverageTimeSecond", avgTime % 60,
                "courseTakenCount", done.size(),
                "totalBadges", Json.arr(s.data, "badges").size(),
                "userCollectedBadges", collectedBadges(ownBadgeFacts(r.user.userId, course)));
        return ok("Course statistics", data);
    }

    private Resp courseStatistics(Req r) {
        JsonObject course = course(r.need("course_id"));
        String id = Json.str(course, "course_id", "");
        List<Store.Attempt> done = s.finished(r.user.userId, id);
        int max = maxScore(course);
        double sum = 0;
        double time = 0;
        int best = 0;
        double bestPct = 0;
        JsonArray bars = new JsonArray();
        int n = 0;
        for (Store.Attempt a : done) {
            int c = s.correctCount(a);
            sum += c;
            time += s.timeTaken(a);
            best = Math.max(best, c);
            bestPct = Math.max(bestPct, s.percent(a));
            bars.add(Json.o("course_taken", ++n, "score", c));
        }
        int[] facts = ownBadgeFacts(r.user.userId, course);
        JsonArray badges = new JsonArray();
        for (JsonElement e : Json.arr(s.data, "badges")) {
            JsonObject b = e.getAsJsonObject();
            boolean taken = badgeValue(b, facts[0], facts[1], facts[2]) >= Json.integer(b, "min", 1);
            badges.add(Json.o("cb_id", Json.integer(b, "cb_id", 0), "is_badge_taken", taken,
                    "cb_badge_path", s.url(Json.str(b, "image", "")), "cb_inactive_badge_path", s.url(Json.str(b, "inactive_image", "")),
                    "cb_fun_name", Json.str(b, "name", ""), "cb_badge_requirement", Json.str(b, "requirement", ""),
                    "cb_status", "1", "badge_earned_date", taken && !done.isEmpty() ? Store.date(done.get(done.size() - 1).completedAt) : ""));
        }
        JsonObject data = Json.o(
                "averageScore", done.isEmpty() ? 0 : (int) Math.round(sum / done.size()),
                "max_averageScore", max,
                "bestScore", best,
                "maxBestScore", max,
                "bestScorePercentage", bestPct,
                "courseTakenCount", done.size(),
                "average_time_taken", done.isEmpty() ? 0 : (int) Math.round(time / done.size()),
                "max_time_taken_bar", maxTime(course),
                "points", (double) Store.points(course, best),
                "max_points", Store.points(course, max),
                "passLevel", Store.passMark(course) + "%",
                "barChart", bars,
                "course_badges", badges);
        return ok("Course statistics", data);
    }

    /** Road League score: the sum over courses of each course's best points, inside the time window. */
    private int leagueScore(String userId, JsonObject other, String courseFilter, int filterTime) {
        Map<String, Integer> best = new HashMap<>();
        LocalDate today = LocalDate.now();
        if (other != null) {
            for (JsonElement e : Json.arr(other, "attempts")) {
                JsonObject a = e.getAsJsonObject();
                String cid = Json.str(a, "course_id", "");
                JsonObject c = s.courses.get(cid);
                if (c == null || (courseFilter != null && !courseFilter.equals(cid))
                        || !inWindow(Store.daysAgo(Json.dbl(a, "days_ago", 0)), filterTime, today)) {
                    continue;
                }
                best.merge(cid, Store.points(c, Json.integer(a, "correct", 0)), Math::max);
            }
        } else {
            for (Store.Attempt a : s.attemptsOf(userId, courseFilter)) {
                if (a.status == 1 && inWindow(a.completedAt, filterTime, today)) {
                    best.merge(a.courseId, s.points(a), Math::max);
                }
            }
        }
        int sum = 0;
        for (int v : best.values()) {
            sum += v;
        }
        return sum;
    }

    /** filter_time 2 = this month, 3 = this year, anything else = all time. */
    private static boolean inWindow(long when, int filterTime, LocalDate today) {
        LocalDate d = Store.local(when).toLocalDate();
        if (filterTime == 2) {
            return YearMonth.from(d).equals(YearMonth.from(today));
        }
        if (filterTime == 3) {
            return d.getYear() == today.getYear();
        }
        return true;
    }

    private Resp leaderboard(Req r) {
        String courseId = r.opt("course_id", "0");
        if (!courseId.equals("0") && !courseId.isEmpty()) {
            course(courseId);
        }
        String filter = courseId.equals("0") || courseId.isEmpty() ? null : courseId;
        int filterTime = r.optInt("filter_time", 1);
        List<Object[]> rows = new ArrayList<>();
        String me = r.session.deviceId;
        rows.add(new Object[]{me, Json.str(r.user.user, "roadleague_name", "You"), leagueScore(r.user.userId, null, filter, filterTime)});
        for (JsonObject o : s.others.values()) {
            rows.add(new Object[]{Json.str(o, "user_id", ""), Json.str(o, "roadleague_name", ""), leagueScore(null, o, filter, filterTime)});
        }
        rows.sort((x, y) -> {
            int c = Integer.compare((Integer) y[2], (Integer) x[2]);
            return c != 0 ? c : ((String) x[1]).compareToIgnoreCase((String) y[1]);
        });
        JsonArray list = new JsonArray();
        int rank = 0;
        int myRank = 0;
        int myScore = 0;
        int firsts = 0;
        Integer previous = null;
        for (int i = 0; i < rows.size(); i++) {
            Object[] row = rows.get(i);
            if (previous == null || !previous.equals(row[2])) {
                rank = i + 1;
            }
            previous = (Integer) row[2];
            firsts += rank == 1 ? 1 : 0;
            if (row[0].equals(me)) {
                myRank = rank;
                myScore = (Integer) row[2];
            }
            list.add(Json.o("rank", rank, "user_id", row[0], "roadleague_name", row[1], "roadleague_score", String.valueOf(row[2])));
        }
        JsonObject comp = Json.obj(s.client(), "competition");
        int wanted = r.optInt("competition_id", 0);
        JsonElement competition = JsonNull.INSTANCE;
        int compId = Json.integer(comp, "competition_id", 0);
        if (comp.size() > 0 && (wanted == 0 || wanted == compId)) {
            competition = Json.o("competition_id", compId, "reward_title", Json.str(comp, "reward_title", ""),
                    "description", Json.str(comp, "description", ""), "banner", s.url(Json.str(comp, "banner", "")),
                    "reward_type", Json.integer(comp, "reward_type", 1), "boosts_type_id", Json.integer(comp, "boosts_type_id", 0),
                    "boosts_quantity", Json.integer(comp, "boosts_quantity", 0),
                    "end_date", LocalDate.now().plusDays(Json.integer(comp, "ends_in_days", 7)).format(Store.DATE));
        }
        int claimed = r.user.claims.contains("competition:" + compId) ? 1 : 0;
        return ok("Leaderboard", Json.o("leaderboard", list, "currentUserRank", myRank, "currentUserScore", myScore,
                "firstRankUsers", firsts, "isWinner", !competition.isJsonNull() && myRank == 1 ? 1 : 0,
                "rewardAlreadyClaimed", claimed, "rewardClaim", claimed, "competition", competition));
    }

    private Resp performance(Req r) {
        JsonObject course = course(r.need("course_id"));
        String id = Json.str(course, "course_id", "");
        int friendId = r.optInt("friend_id", 0);
        JsonArray mine = new JsonArray();
        int n = 0;
        for (Store.Attempt a : s.finished(r.user.userId, id)) {
            mine.add(Json.o("course_taken", String.valueOf(++n), "score", s.correctCount(a)));
        }
        JsonArray theirs = new JsonArray();
        String name = "";
        if (friendId != 0) {
            JsonObject other = s.others.get(String.valueOf(friendId));
            if (other == null) {
                throw new Fail(404, "Friend " + friendId + " not found");
            }
            name = Json.str(other, "name", "");
            int k = 0;
            for (double[] a : otherAttempts(other, id)) {
                theirs.add(Json.o("course_taken", String.valueOf(++k), "score", (int) a[0]));
            }
        }
        return ok("Course performance", Json.o("friendID", friendId, "friendName", name, "currentUser", mine, "friend", theirs));
    }

    private Resp badgeBreakdown(Req r) {
        JsonObject course = course(r.need("course_id"));
        int[] facts = ownBadgeFacts(r.user.userId, course);
        JsonArray badges = new JsonArray();
        for (JsonElement e : Json.arr(s.data, "badges")) {
            JsonObject b = e.getAsJsonObject();
            int min = Json.integer(b, "min", 1);
            int value = badgeValue(b, facts[0], facts[1], facts[2]);
            JsonArray friends = new JsonArray();
            for (Map.Entry<String, String> f : r.user.friends.entrySet()) {
                JsonObject other = s.others.get(f.getKey());
                if (other == null || !"1".equals(f.getValue())) {
                    continue;
                }
                int[] of = otherBadgeFacts(other, course);
                if (badgeValue(b, of[0], of[1], of[2]) >= min) {
                    List<double[]> list = otherAttempts(other, Json.str(course, "course_id", ""));
                    friends.add(Json.o("fullname", Json.str(other, "name", ""), "up_profile_image", s.url(Json.str(other, "social_image", "")),
                            "badgeCollectedDate", list.isEmpty() ? "" : Store.date(Store.daysAgo(list.get(list.size() - 1)[3])),
                            "rl_name", Json.str(other, "roadleague_name", "")));
                }
            }
            badges.add(Json.o("badge_is_collected", value >= min ? 1 : 0, "badge_percent_max", min, "badge_percent_min", 0,
                    "badge_percent_value", Math.min(value, min), "badge_title", Json.str(b, "name", ""),
                    "badge_description", Json.str(b, "requirement", ""), "badge_path", s.url(Json.str(b, value >= min ? "image" : "inactive_image", "")),
                    "badge_friend_data", friends));
        }
        return ok("Badges", Json.o("badges", badges));
    }

    private Resp friendCourseData(Req r) {
        JsonObject course = course(r.need("course_id"));
        List<Object[]> rows = new ArrayList<>();
        boolean hasFriend = false;
        for (Map.Entry<String, String> f : r.user.friends.entrySet()) {
            JsonObject other = s.others.get(f.getKey());
            if (other == null || !"1".equals(f.getValue())) {
                continue;
            }
            hasFriend = true;
            for (double[] a : otherAttempts(other, Json.str(course, "course_id", ""))) {
                rows.add(new Object[]{a[3], Json.o("friend_id", Integer.parseInt(f.getKey()), "full_name", Json.str(other, "name", ""),
                        "score", Json.num(100 * a[0] / a[1]) + "%", "completed_date", Store.date(Store.daysAgo(a[3])))});
            }
        }
        rows.sort(Comparator.comparingDouble(x -> (Double) x[0]));
        JsonArray list = new JsonArray();
        for (Object[] row : rows) {
            list.add((JsonObject) row[1]);
        }
        return ok(list.size() + " friend results", Json.o("has_friend", hasFriend ? 1 : 0, "friend_course", list));
    }

    private Resp profile(Req r) {
        String id = r.need("user_id");
        if (id.equals(r.session.deviceId) || id.equals(r.user.userId)) {
            int badges = 0;
            int questions = 0;
            for (JsonObject c : s.courses.values()) {
                badges += collectedBadges(ownBadgeFacts(r.user.userId, c));
            }
            for (Store.Attempt a : s.attemptsOf(r.user.userId, null)) {
                questions += Store.examType(s.courses.get(a.courseId)) == 1 ? s.submittedCount(a) : 0;
            }
            return ok("Profile", Json.o("is_friend", 0, "road_rating_score", weekStats().overall, "total_badges", badges,
                    "total_questions_taken", questions, "friend_request_status", "",
                    "roadleague_name", Json.str(r.user.user, "roadleague_name", ""), "name", Json.str(r.user.user, "name", ""),
                    "social_image", s.url(Json.str(r.user.user, "social_image", ""))));
        }
        JsonObject other = s.others.get(id);
        if (other == null) {
            throw new Fail(404, "User " + id + " not found");
        }
        int badges = 0;
        int questions = 0;
        for (JsonObject c : s.courses.values()) {
            badges += collectedBadges(otherBadgeFacts(other, c));
        }
        for (JsonElement e : Json.arr(other, "attempts")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject c = s.courses.get(Json.str(a, "course_id", ""));
            questions += c != null && Store.examType(c) == 1 ? Json.integer(a, "total", 0) : 0;
        }
        String status = r.user.friends.get(id);
        return ok("Profile", Json.o("is_friend", status == null ? 0 : 1, "road_rating_score", Json.integer(other, "road_rating_score", 0),
                "total_badges", badges, "total_questions_taken", questions, "friend_request_status", status == null ? "" : status,
                "roadleague_name", Json.str(other, "roadleague_name", ""), "name", Json.str(other, "name", ""),
                "social_image", s.url(Json.str(other, "social_image", ""))));
    }

    // ================================================================ courses taken and summary

    private JsonArray categoryQuestions(Store.Attempt a) {
        Map<String, int[]> own = new LinkedHashMap<>();
        for (Store.Ucq u : a.questions) {
            int[] c = own.computeIfAbsent(Json.str(s.questions.get(u.qId), "category", "General"), k -> new int[2]);
            c[0]++;
            c[1] += u.correct ? 1 : 0;
        }
        Map<String, int[]> lifetime = new HashMap<>();
        for (Store.Attempt other : s.attemptsOf(a.userId, null)) {
            for (Store.Ucq u : other.questions) {
                if (u.submitted) {
                    int[] c = lifetime.computeIfAbsent(Json.str(s.questions.get(u.qId), "category", "General"), k -> new int[2]);
                    c[0]++;
                    c[1] += u.correct ? 1 : 0;
                }
            }
        }
        JsonArray list = new JsonArray();
        int tab = 0;
        for (Map.Entry<String, int[]> e : own.entrySet()) {
            JsonObject item = group(e.getValue()[0], e.getValue()[1]);
            item.addProperty("tab", ++tab);
            item.addProperty("qc_name", e.getKey());
            JsonObject baselines = Json.obj(Json.obj(s.data, "driver_baselines"), e.getKey());
            int[] mine = lifetime.getOrDefault(e.getKey(), new int[2]);
            for (String g : new String[]{"all", "age_group", "location", "gender"}) {
                JsonArray b = Json.arr(baselines, g);
                int total = (b.size() > 0 ? b.get(0).getAsInt() : 0) + mine[0];
                int correct = (b.size() > 1 ? b.get(1).getAsInt() : 0) + mine[1];
                item.add(g, group(total, correct));
            }
            list.add(item);
        }
        return list;
    }

    private static JsonObject group(int total, int correct) {
        int pct = total == 0 ? 0 : (int) Math.round(100.0 * correct / total);
        return Json.o("total", total, "correct", correct, "incorrect", total - correct,
                "correct_percentage", pct, "incorrect_percentage", total == 0 ? 0 : 100 - pct);
    }

    private JsonObject courseTaken(Store.UserState user, Store.Attempt a) {
        JsonObject course = s.courses.get(a.courseId);
        boolean hazard = Store.examType(course) == 2;
        int wrong = 0;
        int wrongReviewed = 0;
        JsonArray times = new JsonArray();
        for (Store.Ucq u : a.questions) {
            if (a.status == 1 && s.needsReview(u)) {
                wrong++;
                wrongReviewed += u.reviewed ? 1 : 0;
            }
            times.add(Json.o("ucq_time_taken", String.valueOf(u.timeTaken), "ucq_answer_is_correct", u.correct ? "1" : "0"));
        }
        boolean done = a.status == 1;
        int lowBelow = Json.integer(s.client(), "low_fr_below_percent", 25);
        JsonObject o = Json.o(
                "uc_id", String.valueOf(a.ucId),
                "uc_status", done ? "1" : "0",
                "uc_result", done ? a.result : 0,
                "uc_percent", Json.num(s.percent(a)),
                "question_count", String.valueOf(a.questions.size()),
                "perception_score", hazard ? s.correctCount(a) + "/" + s.totalCount(a, !done) : "",
                "uc_created_at", Store.dateTime(a.createdAt),
                "uc_reviewed", a.reviewed,
                "fr_failed", done && s.percent(a) < lowBelow ? 1 : 0,
                "review_status", done ? a.reviewStatus : "false",
                "points_scored", String.valueOf(s.points(a)),
                "review_incorrect_answers_total", wrong,
                "review_incorrect_answers_review", wrongReviewed,
                "review_incorrect_answers_not_review", wrong - wrongReviewed,
                "course_details", courseData(user, course),
                "category_questions", categoryQuestions(a),
                "time_to_answer", times,
                "module", a.module,
                "paused", a.paused ? 1 : 0);
        if (done) {
            o.addProperty("uc_completed_at", Store.dateTime(a.completedAt));
        }
        return o;
    }

    private Resp coursesTaken(Req r) {
        int type = r.optInt("course_exam_type", 1);
        List<Store.Attempt> list = new ArrayList<>();
        for (Store.Attempt a : s.attemptsOf(r.user.userId, null)) {
            if (a.status != 3 && Store.examType(s.courses.get(a.courseId)) == type) {
                list.add(a);
            }
        }
        list.sort((x, y) -> Long.compare(Math.max(y.createdAt, y.completedAt), Math.max(x.createdAt, x.completedAt)));
        JsonArray out = new JsonArray();
        for (Store.Attempt a : list) {
            out.add(courseTaken(r.user, a));
        }
        return ok(out.size() + " courses taken", out);
    }

    private Resp courseSummary(Req r) {
        int completed = 0;
        int open = 0;
        double knowledge = 0;
        int knowledgeN = 0;
        double perception = 0;
        int perceptionN = 0;
        int answered = 0;
        int correct = 0;
        int wrong = 0;
        int wrongReviewed = 0;
        long time = 0;
        int longest = 0;
        for (Store.Attempt a : s.attemptsOf(r.user.userId, null)) {
            boolean hazard = Store.examType(s.courses.get(a.courseId)) == 2;
            if (a.status == 0) {
                open++;
            }
            if (a.status != 1) {
                continue;
            }
            completed++;
            time += s.timeTaken(a);
            longest = Math.max(longest, s.timeTaken(a));
            if (hazard) {
                perception += s.percent(a);
                perceptionN++;
            } else {
                knowledge += s.percent(a);
                knowledgeN++;
                for (Store.Ucq u : a.questions) {
                    answered++;
                    correct += u.correct ? 1 : 0;
                    if (!u.correct) {
                        wrong++;
                        wrongReviewed += u.reviewed ? 1 : 0;
                    }
                }
            }
        }
        int badges = 0;
        int possible = 0;
        for (JsonObject c : s.courses.values()) {
            if (!s.finished(r.user.userId, Json.str(c, "course_id", "")).isEmpty()) {
                badges += collectedBadges(ownBadgeFacts(r.user.userId, c));
                possible += Json.arr(s.data, "badges").size();
            }
        }
        JsonObject data = Json.o(
                "completed_courses", completed,
                "in_progress_courses", open,
                "road_knowledge_value", knowledgeN == 0 ? 0 : (int) Math.round(knowledge / knowledgeN),
                "road_knowledge_max", 100,
                "road_perception_value", perceptionN == 0 ? 0 : (int) Math.round(perception / perceptionN),
                "road_perception_max", 100,
                "question_pass_rate_value", answered == 0 ? 0 : (int) Math.round(100.0 * correct / answered),
                "question_pass_rate_max", 100,
                "avg_time_taken_to_complete_course_value", completed == 0 ? 0 : (int) Math.round((double) time / completed),
                "avg_time_taken_to_complete_course_max", longest,
                "reviewing_incorrect_answers_value", wrongReviewed,
                "reviewing_incorrect_answers_max", wrong,
                "total_correct_answered_value", correct,
                "total_correct_answered_max", answered,
                "total_badges_earned_percent_value", possible == 0 ? 0 : (int) Math.round(100.0 * badges / possible),
                "total_badges_earned_percent_max", 100);
        return ok("Course summary", data);
    }

    // ================================================================ telematics

    private static final class Week {
        int speeding;
        int braking;
        int cornering;
        int acceleration;
        int overall;
        double miles;
        int minutes;
        int warnings;
        int night;
        double milesWithIssues;
        final List<JsonObject> trips = new ArrayList<>();
    }

    private Week weekStats() {
        Week w = new Week();
        double sp = 0;
        double br = 0;
        double co = 0;
        double ac = 0;
        for (JsonObject t : s.trips.values()) {
            if (Json.integer(t, "days_ago", 99) > 6) {
                continue;
            }
            w.trips.add(t);
            double miles = Json.dbl(t, "miles", 0);
            JsonObject sc = Json.obj(t, "scores");
            sp += miles * Json.integer(sc, "speeding", 0);
            br += miles * Json.integer(sc, "braking", 0);
            co += miles * Json.integer(sc, "cornering", 0);
            ac += miles * Json.integer(sc, "acceleration", 0);
            w.miles += miles;
            w.minutes += Json.integer(t, "minutes", 0);
            List<Integer> issues = Store.tripIssues(t);
            w.warnings += issues.size();
            w.night += issues.contains(6) ? 1 : 0;
            w.milesWithIssues += milesWithIssues(t);
        }
        if (w.miles > 0) {
            w.speeding = (int) Math.round(sp / w.miles);
            w.braking = (int) Math.round(br / w.miles);
            w.cornering = (int) Math.round(co / w.miles);
            w.acceleration = (int) Math.round(ac / w.miles);
            w.overall = Math.round((w.speeding + w.braking + w.cornering + w.acceleration) / 4f);
        }
        return w;
    }

    private static double milesWithIssues(JsonObject trip) {
        List<double[]> route = Store.route(trip);
        int bad = 0;
        for (double[] p : route) {
            bad += p[2] > 0 ? 1 : 0;
        }
        return Json.dbl(trip, "miles", 0) * bad / route.size();
    }

    private Resp weekly(Req r) {
        Week w = weekStats();
        JsonArray history = new JsonArray();
        JsonArray stats = new JsonArray();
        for (int d = 6; d >= 0; d--) {
            LocalDate day = LocalDate.now().minusDays(d);
            double miles = 0;
            double issueMiles = 0;
            int count = 0;
            int score = 0;
            for (JsonObject t : w.trips) {
                if (Json.integer(t, "days_ago", -1) == d) {
                    miles += Json.dbl(t, "miles", 0);
                    issueMiles += milesWithIssues(t);
                    score += Store.tripOverall(t);
                    count++;
                }
            }
            String label = day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
            history.add(Json.o("ut_score", count == 0 ? 0 : Math.round((float) score / count), "date", label));
            stats.add(Json.o("miles", (int) Math.round(miles), "milesWithIssues", (int) Math.round(issueMiles), "times", count,
                    "label", label, "date", day.format(Store.DATE)));
        }
        // Scores 0-100 like the other four: the share of miles driven without issues, and of trips
        // driven by day.
        int distance = w.miles == 0 ? 0 : (int) Math.round(100 * (1 - w.milesWithIssues / w.miles));
        int time = w.trips.isEmpty() ? 0 : Math.round(100f * (w.trips.size() - w.night) / w.trips.size());
        JsonObject data = Json.o(
                "overall_score", w.overall,
                "speeding", w.speeding, "braking", w.braking, "cornering", w.cornering, "acceleration", w.acceleration,
                "time", time, "distance", distance,
                "total_warning", w.warnings,
                "speeding_title", Store.scoreTitle(w.speeding), "braking_title", Store.scoreTitle(w.braking),
                "cornering_title", Store.scoreTitle(w.cornering), "acceleration_title", Store.scoreTitle(w.acceleration),
                "time_title", Store.scoreTitle(time), "distance_title", Store.scoreTitle(distance),
                "total_distance", String.format(Locale.ENGLISH, "%.1f", w.miles),
                "total_duration", (w.minutes / 60) + "h " + (w.minutes % 60) + "m",
                "trip_count", w.trips.size(),
                "statististics_data", stats,
                "score_history_data", history);
        return ok("Weekly driving data", data);
    }

    private JsonObject trip(int id) {
        JsonObject t = s.trips.get(id);
        if (t == null) {
            throw new Fail(404, "Trip " + id + " not found");
        }
        return t;
    }

    private static String tripTime(JsonObject t, long start) {
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH);
        LocalDateTime from = Store.local(start);
        return from.format(hm) + " - " + from.plusMinutes(Json.integer(t, "minutes", 0)).format(hm);
    }

    private static String journeyDate(long start) {
        return Store.local(start).format(DateTimeFormatter.ofPattern("EEE d MMM yyyy", Locale.ENGLISH));
    }

    private Resp tripDetails(Req r) {
        JsonObject t = trip(r.needInt("utt_id"));
        long start = s.tripStart(t);
        List<double[]> route = Store.route(t);
        JsonArray routes = new JsonArray();
        List<Integer> issuePoints = new ArrayList<>();
        long step = Json.integer(t, "minutes", 1) * 60_000L / Math.max(1, route.size() - 1);
        for (int i = 0; i < route.size(); i++) {
            double[] p = route.get(i);
            String at = Store.dateTime(start + i * step);
            routes.add(Json.o("utr_latitude", p[0], "utr_longitude", p[1], "utr_issues", (int) p[2], "created_at", at, "updated_at", at));
            if (p[2] > 0) {
                issuePoints.add(i);
            }
        }
        JsonArray images = new JsonArray();
        int n = Json.integer(t, "street_images", 0);
        for (int i = 1; i <= n; i++) {
            int point = issuePoints.isEmpty() ? 0 : issuePoints.get((i - 1) % issuePoints.size());
            images.add(Json.o("issue_route", (long) point, "issue_image", s.url("street-" + Json.integer(t, "utt_id", 0) + "-" + i + ".png"),
                    "issue_date_time", Store.local(start + point * step).format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm", Locale.ENGLISH))));
        }
        return ok("Trip details", Json.o("routes", routes, "utt_trip_issues", Store.tripIssues(t),
                "date", Store.date(start), "time", tripTime(t, start), "journey_date", journeyDate(start),
                "street_view_images", images, "utt_id", Json.integer(t, "utt_id", 0),
                "distance", Json.dbl(t, "miles", 0), "duration", Json.integer(t, "minutes", 0)));
    }

    // ================================================================ interventions

    private JsonObject intervention(Req r) {
        int id = r.needInt("it_id");
        JsonObject it = s.interventions.get(id);
        if (it == null) {
            throw new Fail(404, "Intervention " + id + " not found");
        }
        return it;
    }

    private YearMonth month(String name) {
        YearMonth current = YearMonth.now();
        if (name.isEmpty()) {
            return current;
        }
        Month m = null;
        if (name.matches("\\d{1,2}")) {
            int n = Integer.parseInt(name);
            if (n >= 1 && n <= 12) {
                m = Month.of(n);
            }
        } else {
            for (Month candidate : Month.values()) {
                String full = candidate.getDisplayName(TextStyle.FULL, Locale.ENGLISH);
                String shortName = candidate.getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
                String standalone = candidate.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault());
                if (name.equalsIgnoreCase(full) || name.equalsIgnoreCase(shortName) || name.equalsIgnoreCase(standalone)) {
                    m = candidate;
                }
            }
        }
        if (m == null) {
            throw new Fail(422, "Unknown month: " + name);
        }
        YearMonth ym = YearMonth.of(current.getYear(), m);
        return ym.isAfter(current) ? ym.minusYears(1) : ym;
    }

    private JsonObject page(List<JsonObject> items, int page, int perPage) {
        int total = items.size();
        int last = Math.max(1, (total + perPage - 1) / perPage);
        int from = (page - 1) * perPage;
        List<JsonObject> slice = from < total ? items.subList(from, Math.min(total, from + perPage)) : new ArrayList<>();
        String path = base + "client/intervention/pending-triggered-data";
        return Json.o("current_page", page, "data", slice, "first_page_url", path + "?page=1",
                "from", slice.isEmpty() ? 0 : from + 1, "last_page", last, "last_page_url", path + "?page=" + last,
                "next_page_url", page < last ? path + "?page=" + (page + 1) : null, "path", path, "per_page", perPage,
                "prev_page_url", page > 1 ? path + "?page=" + (page - 1) : null,
                "to", slice.isEmpty() ? 0 : from + slice.size(), "total", total);
    }

    private Resp interventionList(Req r) {
        YearMonth ym = month(r.opt("month", ""));
        int page = Math.max(1, r.optInt("page", 1));
        int perPage = Math.max(1, Json.integer(s.data, "interventions_per_page", 3));
        List<JsonObject[]> inMonth = new ArrayList<>();
        for (JsonObject it : s.interventions.values()) {
            if (YearMonth.from(Store.local(s.interventionTime(it))).equals(ym)) {
                inMonth.add(new JsonObject[]{it});
            }
        }
        inMonth.sort((x, y) -> Long.compare(s.interventionTime(y[0]), s.interventionTime(x[0])));
        List<JsonObject> pending = new ArrayList<>();
        List<JsonObject> completed = new ArrayList<>();
        boolean watch = false;
        boolean action = false;
        for (JsonObject[] row : inMonth) {
            JsonObject it = row[0];
            int id = Json.integer(it, "it_id", 0);
            boolean done = s.completion(r.user.userId, id) != null;
            String type = Json.str(it, "type", "");
            JsonObject item = Json.o("interventions", Json.arr(it, "trip_ids").size(), "it_id", id,
                    "date", Store.date(s.interventionTime(it)), "intervention_type", type,
                    "status", done ? "Completed" : "Pending", "intervention_cause", Json.str(it, "cause", ""));
            (done ? completed : pending).add(item);
            if (!done) {
                action |= type.toLowerCase(Locale.ROOT).contains("action");
                watch |= type.toLowerCase(Locale.ROOT).contains("watch");
            }
        }
        String status = inMonth.isEmpty() ? "" : action ? "Action" : watch ? "Watch" : "Completed";
        int rule = action ? 3 : watch ? 2 : 1;
        return ok(inMonth.size() + " interventions in " + ym.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + ym.getYear(),
                Json.o("pending_interventions_data", page(pending, page, perPage),
                        "completed_interventions_data", page(completed, page, perPage),
                        "intervention_status", status, "intervention_rule_type", rule,
                        "intervention_completed", completed.size(), "intervention_total", inMonth.size(),
                        "month", ym.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH), "year", ym.getYear()));
    }

    private Resp interventionDetails(Req r) {
        JsonObject it = intervention(r);
        int id = Json.integer(it, "it_id", 0);
        JsonObject course = s.courses.get(Json.str(it, "course_id", ""));
        Store.Attempt done = s.completion(r.user.userId, id);
        Store.Attempt open = null;
        for (Store.Attempt a : s.attemptsOf(r.user.userId, Json.str(course, "course_id", ""))) {
            if (a.status == 0 && a.itId != null && a.itId == id) {
                open = a;
            }
        }
        JsonArray performance = new JsonArray();
        if (done != null) {
            int max = s.totalCount(done, false);
            int correct = s.correctCount(done);
            int pct = (int) Math.round(s.percent(done));
            performance.add(Json.o("text", "Score", "value", pct + "%", "max", 100, "actual_value", pct));
            performance.add(Json.o("text", "Correct answers", "value", correct + "/" + max, "max", max, "actual_value", correct));
            int t = s.timeTaken(done);
            performance.add(Json.o("text", "Time taken", "value", (t / 60) + "m " + (t % 60) + "s", "max", Math.max(t, maxTime(course)), "actual_value", t));
        }
        Store.Attempt shown = done != null ? done : open;
        return ok("Intervention details", Json.o(
                "course_id", Integer.parseInt(Json.str(course, "course_id", "0")),
                "uc_status", done != null ? 1 : 0,
                "uc_id", shown == null ? 0 : shown.ucId,
                "intervention_type", Json.str(it, "type", ""),
                "intervention_status", done != null ? "Completed" : "Pending",
                "intervention_cause", Json.str(it, "cause", ""),
                "sent_date", Store.date(s.interventionTime(it)),
                "completed_date", done == null ? "" : Store.date(done.completedAt),
                "uc_completed_at", done == null ? "" : Store.dateTime(done.completedAt),
                "course_image", s.url(Json.str(course, "image", "")),
                "course_name", Json.str(course, "title", ""),
                "course_description", Json.str(course, "description", "").replaceAll("<[^>]+>", ""),
                "course_performance", performance));
    }

    private Resp interventionTrips(Req r) {
        JsonObject it = intervention(r);
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.arr(it, "trip_ids")) {
            JsonObject t = s.trips.get(e.getAsInt());
            if (t == null) {
                continue;
            }
            long start = s.tripStart(t);
            list.add(Json.o("trip_id", Json.integer(t, "utt_id", 0), "utt_trip_issues", Store.tripIssues(t),
                    "date", Store.date(start), "time", tripTime(t, start), "journey_date", journeyDate(start)));
        }
        return ok(list.size() + " trips", list);
    }
}
