package com.ixvoro.android.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the training server (training/common/ApiClient, under pxapi/): banners, tasks, the
 * elective courses per knowledge point, collections, course detail, progress and finish reports,
 * learning records and their search, the user's statistics, the daily task and the home pop-up,
 * answered from the data file's "training" section and what the user did; plus the pictures and
 * web pages (banner, exam, survey) the answers link to.
 * <p>
 * Every call is a form post of {@code input} (JSON of the request) and {@code signature}
 * ({accessKey, timestamp, nonceStr, sign}); sign is the upper-case MD5 of secretKey + "accessKey" +
 * accessKey + "input" + input + "nonceStr" + nonceStr + "timestamp" + timestamp (no input part
 * when a call has no input), with the secret of the data's accessKeys. A wrong sign gets status 0.
 * Progress is kept per user and per elective course ("course") or task ("task"): status 0 not
 * started, 1 learning, 2 finished; a task past its last day and not finished is 3 (expired).
 * Paged lists: records is the number of rows in the page and total the number of all rows (the
 * app stops paging when records is below the page size and shows total as the count).
 */
public final class TrainingEndpoints implements Endpoints {

    private static final String API = "/pxapi/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    @Override
    public void register(Router router) {
        router.post(API + "AppBanner/GetBanners", call -> {
            signedInput(call);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : call.store.table("training", "banners")) {
                list.add(Json.obj("bannerTitle", Json.str(b, "bannerTitle"), "imgUrl", image(call, Json.str(b, "image")),
                        "jumpUrl", page(call, Json.str(b, "page"))));
            }
            return list(list);
        });
        router.post(API + "UserTask/GetDailyTaskNewVersion", call -> dailyTask(call, signedInput(call)));
        router.post(API + "UserTask/GetExecutingTaskList", call -> {
            String userId = Json.str(signedInput(call), "userId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject task : visibleTasks(call)) {
                int status = taskStatus(call, userId, task);
                if (status == 0 || status == 1) {
                    list.add(taskDetail(call, userId, task, status));
                }
            }
            return list(list);
        });
        router.post(API + "UserExam/GetUserExamUrl", call -> {
            JsonObject in = signedInput(call);
            JsonObject task = find(call, "tasks", "taskId", Json.str(in, "taskId"));
            if (task == null) {
                return Envelopes.trainingFail(0, "暂无考试");
            }
            rememberRegion(call, in);
            return Envelopes.training(Json.obj("userExamUrl", call.baseUrl() + "web/training/exam/" + Json.str(task, "taskId")
                    + "?userId=" + Json.str(in, "userId")), 0, 0);
        });
        router.post(API + "UserCourse/GetCourseDetail", call -> courseDetail(call, signedInput(call)));
        router.post(API + "UserCourse/Down", call -> {
            JsonObject in = signedInput(call);
            JsonObject p = progressOf(call, in);
            if (p == null) {
                return Envelopes.trainingFail(0, "课程不存在");
            }
            p.addProperty("learningSecond", Math.max(Json.num(p, "learningSecond"), Json.num(in, "learningTime")));
            if (Json.num(in, "status") == 1) {
                if (Json.num(p, "status") != 2) {
                    p.addProperty("completeTime", now());
                }
                p.addProperty("status", 2);
            } else if (Json.num(p, "status") == 0) {
                p.addProperty("status", 1);
            }
            return Envelopes.training("ok", 0, 0);
        });
        router.post(API + "UserExam/UserTaskUpdateTime", call -> {
            JsonObject in = signedInput(call);
            JsonObject p = progressOf(call, in);
            if (p == null) {
                return Envelopes.trainingFail(0, "课程不存在");
            }
            p.addProperty("openTime", now());
            if (Json.num(p, "status") == 0) {
                p.addProperty("status", 1);
            }
            return Envelopes.training(true, 0, 0);
        });
        router.post(API + "UserSummary/GetUserSummary", call -> Envelopes.training(summary(call, Json.str(signedInput(call), "userId")), 0, 0));
        router.post(API + "UserElectiveCourse/OperateUserElectiveCourseCollect", call -> {
            JsonObject in = signedInput(call);
            String userId = Json.str(in, "userId");
            String courseId = Json.str(in, "electiveCourseId");
            if (find(call, "courses", "electiveCourseId", courseId) == null) {
                return Envelopes.trainingFail(0, "课程不存在");
            }
            List<JsonObject> collections = call.store.table("training", "collections");
            JsonObject existing = collection(call, userId, courseId);
            if (Json.num(in, "status") == 1 && existing == null) {
                collections.add(Json.obj("userId", userId, "electiveCourseId", courseId, "collectTime", now()));
            } else if (Json.num(in, "status") == 0 && existing != null) {
                collections.remove(existing);
            }
            return Envelopes.training(true, 0, 0);
        });
        router.post(API + "UserElectiveCourse/GetUserCollectElectiveCourseList", call -> {
            JsonObject in = signedInput(call);
            String userId = Json.str(in, "userId");
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> collections = new ArrayList<>(call.store.table("training", "collections"));
            Collections.reverse(collections);
            for (JsonObject c : collections) {
                JsonObject course = find(call, "courses", "electiveCourseId", Json.str(c, "electiveCourseId"));
                if (Json.str(c, "userId").equals(userId) && course != null && matches(call, userId, course, in)) {
                    list.add(courseInfo(call, userId, course));
                }
            }
            return page(list, in);
        });
        router.post(API + "UserElectiveCourse/GetUserElectiveCourseList", call -> {
            JsonObject in = signedInput(call);
            String userId = Json.str(in, "userId");
            String point = Json.str(in, "knowledgePointId");
            List<JsonObject> courses = new ArrayList<>(call.store.table("training", "courses"));
            courses.sort(Comparator.comparingDouble(c -> -Json.num(c, "updateDay")));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject course : courses) {
                if ((point.isEmpty() || point.equals(Json.str(course, "knowledgePointId"))) && matches(call, userId, course, in)) {
                    list.add(courseInfo(call, userId, course));
                }
            }
            return page(list, in);
        });
        router.post(API + "UserElectiveCourse/GetElectiveCourseKnowledgeList", call -> {
            JsonObject in = signedInput(call);
            String userId = Json.str(in, "userId");
            int total = 0;
            List<JsonObject> points = new ArrayList<>();
            for (JsonObject kp : call.store.table("training", "knowledgePoints")) {
                int count = 0;
                for (JsonObject course : call.store.table("training", "courses")) {
                    if (Json.str(kp, "knowledgePointId").equals(Json.str(course, "knowledgePointId")) && matches(call, userId, course, in)) {
                        count++;
                    }
                }
                total += count;
                points.add(Json.obj("knowledgePointId", Json.str(kp, "knowledgePointId"),
                        "knowledgePointName", Json.str(kp, "knowledgePointName"), "count", count));
            }
            return Envelopes.training(Json.obj("total", total, "lists", points), 0, 0);
        });
        router.post(API + "UserTask/UserDailyLogin", call -> {
            JsonObject in = signedInput(call);
            rememberRegion(call, in);
            learner(call, Json.str(in, "userId")).addProperty("lastLoginTime", now());
            return Envelopes.training(true, 0, 0);
        });
        router.post(API + "UserTask/GetUserTaskTab", call -> {
            JsonObject in = signedInput(call);
            String userId = Json.str(in, "userId");
            int status = (int) Json.num(in, "userProgressStatus");
            List<JsonObject> tabs = new ArrayList<>();
            for (JsonObject type : call.store.table("training", "taskTypes")) {
                int taskType = (int) Json.num(type, "taskType");
                int count = 0;
                for (JsonObject record : records(call, userId, taskType)) {
                    if (Json.num(record, "userProgressStatus") == status) {
                        count++;
                    }
                }
                if (count > 0) {
                    tabs.add(Json.obj("tabName", Json.str(type, "typeName"), "count", count, "taskType", taskType));
                }
            }
            return list(tabs);
        });
        router.post(API + "UserTask/GetUserTask", call -> {
            JsonObject in = signedInput(call);
            int taskType = (int) Json.num(in, "taskType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : records(call, Json.str(in, "userId"), taskType)) {
                if (Json.num(record, "userProgressStatus") == Json.num(in, "userProgressStatus")) {
                    rows.add(record);
                }
            }
            int pageSize = Math.max(1, (int) Json.num(in, "pageSize"));
            List<JsonObject> page = Figures.page(rows, Math.max(1, (int) Json.num(in, "currentPage")), pageSize);
            return recordsEnvelope(taskType, page, page.size(), rows.size());
        });
        router.post(API + "UserTask/GetUserSearchTask", call -> {
            JsonObject in = signedInput(call);
            int taskType = (int) Json.num(in, "taskType");
            String key = Json.str(in, "searchKey").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : records(call, Json.str(in, "userId"), taskType)) {
                if (Json.str(record, "taskName").contains(key) || Json.str(record, "courseName").contains(key)) {
                    rows.add(record);
                }
            }
            return recordsEnvelope(taskType, rows, rows.size(), rows.size());
        });
        router.post(API + "UserTask/SetUserTaskVisitInfo", call -> {
            JsonObject in = signedInput(call);
            in.addProperty("time", now());
            call.store.table("training", "visits").add(in);
            return Envelopes.training("ok", 0, 0);
        });
        router.post(API + "UserTask/GetUserTaskType", call -> {
            signedInput(call);
            return list(call.store.table("training", "taskTypes"));
        });
        router.post(API + "AppOperateConfig/GetPopup", call -> {
            signedInput(call);
            JsonObject p = call.store.section("training").getAsJsonObject("popup");
            if (p == null) {
                return Envelopes.training(null, 0, 0);
            }
            return Envelopes.training(Json.obj("id", Json.str(p, "id"), "popupType", Json.num(p, "popupType"),
                    "bgImgUrl", image(call, Json.str(p, "image")), "btnImgUrl", image(call, Json.str(p, "buttonImage")),
                    "needToken", Json.bool(p, "needToken"), "needUserId", Json.bool(p, "needUserId"),
                    "linkAddress", page(call, Json.str(p, "page")), "linkName", Json.str(p, "linkName"),
                    "intervalDay", Json.num(p, "intervalDay"), "popupFrequency", Json.num(p, "popupFrequency")), 0, 0);
        });

        // what the answers link to: pictures, the banner and survey pages, and the exam with its hand-in
        router.get(API + "image/{name}", call -> {
            String color = Json.str(Json.child(call.store.section("training"), "images"), call.pathVar("name").replace(".png", ""));
            if (color.isEmpty()) {
                return Reply.status(404);
            }
            Png png = new Png(320, 160);
            png.fillRect(0, 0, 320, 160, 0xFF000000 | Integer.parseInt(color, 16));
            return Reply.png(png.encode());
        });
        router.get("/web/training/{page}", call -> {
            JsonObject p = Json.child(Json.child(call.store.section("training"), "pages"), call.pathVar("page"));
            return p.entrySet().isEmpty() ? Reply.status(404) : Reply.html(Json.str(p, "title"), Json.str(p, "text"));
        });
        router.get("/web/training/exam/{taskId}", call -> {
            JsonObject task = find(call, "tasks", "taskId", call.pathVar("taskId"));
            if (task == null) {
                return Reply.status(404);
            }
            return html(Json.str(task, "taskName"), "共三题，交卷即完成本次考试。",
                    "<a href=\"" + call.baseUrl() + "web/training/exam/" + Json.str(task, "taskId") + "/submit?userId="
                            + call.query("userId") + "\">交卷</a>");
        });
        router.get("/web/training/exam/{taskId}/submit", call -> {
            JsonObject task = find(call, "tasks", "taskId", call.pathVar("taskId"));
            if (task == null) {
                return Reply.status(404);
            }
            JsonObject p = progress(call, call.query("userId"), "task", Json.str(task, "taskId"));
            if (Json.num(p, "status") != 2) {
                p.addProperty("completeTime", now());
            }
            p.addProperty("status", 2);
            return html(Json.str(task, "taskName"), "已交卷，获得 " + Json.number(Json.num(task, "examCredit")) + " 学分。",
                    "<a href=\"bestapp://close\">返回</a>");
        });
    }

    // ---------------------------------------------------------------- request and reply

    /** The request's input after checking its signature; a wrong signature ends the call. */
    static JsonObject signedInput(Call call) {
        String input = call.form("input");
        JsonObject signature = Json.parse(call.form("signature")).isJsonObject()
                ? Json.parse(call.form("signature")).getAsJsonObject() : new JsonObject();
        String accessKey = Json.str(signature, "accessKey");
        JsonObject key = find(call, "accessKeys", "accessKey", accessKey);
        String text = Json.str(key, "secretKey") + "accessKey" + accessKey
                + (call.form("input").isEmpty() && !call.body.contains("input=") ? "" : "input" + input)
                + "nonceStr" + Json.str(signature, "nonceStr") + "timestamp" + Json.str(signature, "timestamp");
        if (key == null || !md5(text).equals(Json.str(signature, "sign"))) {
            throw Reply.json(Envelopes.trainingFail(0, "签名验证失败")).fail();
        }
        JsonElement in = Json.parse(input);
        return in.isJsonObject() ? in.getAsJsonObject() : new JsonObject();
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.ROOT, "%032X", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** First object of a table of the "training" section whose field has the value, or null. */
    private static JsonObject find(Call call, String table, String field, String value) {
        for (JsonObject o : call.store.table("training", table)) {
            if (Json.str(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject list(List<JsonObject> list) {
        return Envelopes.training(Json.array(list), list.size(), list.size());
    }

    /** One page of a list: currentPage counts from 1. */
    private static JsonObject page(List<JsonObject> all, JsonObject in) {
        int pageSize = Math.max(1, (int) Json.num(in, "pageSize"));
        List<JsonObject> page = Figures.page(all, Math.max(1, (int) Json.num(in, "currentPage")), pageSize);
        return Envelopes.training(Json.array(page), page.size(), all.size());
    }

    private static JsonObject recordsEnvelope(int taskType, List<JsonObject> rows, int records, int total) {
        boolean exams = taskType == 0 || taskType == 1;
        return Envelopes.training(Json.obj("taskType", taskType,
                "userTaskRecordExamOutputs", Json.array(exams ? rows : Collections.emptyList()),
                "userTaskRecordCourseOutputs", Json.array(exams ? Collections.emptyList() : rows)), records, total);
    }

    private static Reply html(String title, String text, String link) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text + "</p><p>" + link + "</p></body></html>";
        return new Reply(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String image(Call call, String name) {
        return name.isEmpty() ? null : call.baseUrl() + "pxapi/image/" + name + ".png";
    }

    private static String page(Call call, String name) {
        return name.isEmpty() ? null : call.baseUrl() + "web/training/" + name;
    }

    // ---------------------------------------------------------------- progress and per-user state

    /** The user's progress on an elective course ("course") or a task ("task"), made on first use. */
    private static JsonObject progress(Call call, String userId, String kind, String id) {
        for (JsonObject p : call.store.table("training", "progress")) {
            if (Json.str(p, "userId").equals(userId) && Json.str(p, "kind").equals(kind) && Json.str(p, "id").equals(id)) {
                return p;
            }
        }
        JsonObject p = Json.obj("userId", userId, "kind", kind, "id", id, "status", 0, "learningSecond", 0);
        call.store.table("training", "progress").add(p);
        return p;
    }

    private static JsonObject findProgress(Call call, String userId, String kind, String id) {
        for (JsonObject p : call.store.table("training", "progress")) {
            if (Json.str(p, "userId").equals(userId) && Json.str(p, "kind").equals(kind) && Json.str(p, "id").equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** The progress a report names: its task, else its elective course; null when neither exists. */
    private static JsonObject progressOf(Call call, JsonObject in) {
        String userId = Json.str(in, "userId");
        String taskId = Json.str(in, "taskId");
        if (!taskId.isEmpty() && find(call, "tasks", "taskId", taskId) != null) {
            return progress(call, userId, "task", taskId);
        }
        String courseId = Json.str(in, "electiveCourseId");
        if (find(call, "courses", "electiveCourseId", courseId) != null) {
            return progress(call, userId, "course", courseId);
        }
        return null;
    }

    private static int courseStatus(Call call, String userId, JsonObject course) {
        JsonObject p = findProgress(call, userId, "course", Json.str(course, "electiveCourseId"));
        return p == null ? 0 : (int) Json.num(p, "status");
    }

    private static int taskStatus(Call call, String userId, JsonObject task) {
        JsonObject p = findProgress(call, userId, "task", Json.str(task, "taskId"));
        int status = p == null ? 0 : (int) Json.num(p, "status");
        return status != 2 && Json.num(task, "expiredDay") < 0 ? 3 : status;
    }

    /** Tasks that have started (their first day is today or earlier). */
    private static List<JsonObject> visibleTasks(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject task : call.store.table("training", "tasks")) {
            if (Json.num(task, "effectiveDay") <= 0) {
                list.add(task);
            }
        }
        return list;
    }

    private static JsonObject collection(Call call, String userId, String courseId) {
        for (JsonObject c : call.store.table("training", "collections")) {
            if (Json.str(c, "userId").equals(userId) && Json.str(c, "electiveCourseId").equals(courseId)) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject learner(Call call, String userId) {
        JsonObject found = find(call, "learnerInfo", "userId", userId);
        if (found == null) {
            found = Json.obj("userId", userId);
            call.store.table("training", "learnerInfo").add(found);
        }
        return found;
    }

    /** The province a request names is kept for the user's provincial rank. */
    private static void rememberRegion(Call call, JsonObject in) {
        if (!Json.str(in, "provinceName").isEmpty()) {
            learner(call, Json.str(in, "userId")).addProperty("provinceName", Json.str(in, "provinceName"));
        }
    }

    /** A course filter of the lists: status (the user's progress) when given, and a keyword. */
    private static boolean matches(Call call, String userId, JsonObject course, JsonObject in) {
        JsonElement status = in.get("status");
        if (status != null && !status.isJsonNull() && status.getAsInt() != courseStatus(call, userId, course)) {
            return false;
        }
        String keyword = Json.str(in, "keyword").trim();
        return keyword.isEmpty() || Json.str(course, "courseName").contains(keyword) || pointName(call, course).contains(keyword);
    }

    private static String pointName(Call call, JsonObject course) {
        return Json.str(find(call, "knowledgePoints", "knowledgePointId", Json.str(course, "knowledgePointId")),
                "knowledgePointName");
    }

    // ---------------------------------------------------------------- answers

    private static JsonObject courseInfo(Call call, String userId, JsonObject course) {
        JsonObject c = collection(call, userId, Json.str(course, "electiveCourseId"));
        return Json.obj("electiveCourseId", Json.str(course, "electiveCourseId"), "status", courseStatus(call, userId, course),
                "courseName", Json.str(course, "courseName"), "knowledgePointName", pointName(call, course),
                "imgUrl", image(call, Json.str(course, "image")), "credit", Json.num(course, "credit"),
                "collectTime", c == null ? null : Json.str(c, "collectTime"), "updateTime", Json.str(course, "updateDate"),
                "collectType", c == null ? 0 : 1, "pageViews", Json.num(course, "pageViews"));
    }

    private static JsonObject taskCourse(Call call, JsonObject task) {
        JsonObject course = find(call, "taskCourses", "courseId", Json.str(task, "courseId"));
        if (course == null) {
            return null;
        }
        return Json.obj("courseId", Json.str(course, "courseId"), "courseName", Json.str(course, "courseName"),
                "courseIntroduction", Json.str(course, "courseIntroduction"), "imgUrl", image(call, Json.str(course, "image")),
                "attachmentUrl", media(call, Json.str(course, "courseId")), "credit", Json.num(course, "credit"),
                "passedCredit", Json.num(course, "passedCredit"), "minLearningSecond", Json.num(course, "minLearningSecond"),
                "askLink", page(call, Json.str(course, "askLink")));
    }

    /** Where a course's video would be; the stand-in serves no video. */
    private static String media(Call call, String courseId) {
        return call.baseUrl() + "pxapi/media/" + courseId + ".mp4";
    }

    private static JsonObject taskDetail(Call call, String userId, JsonObject task, int status) {
        int type = (int) Json.num(task, "taskType");
        return Json.obj("taskId", Json.str(task, "taskId"), "userTaskProgressStatus", status, "taskType", type,
                "taskName", Json.str(task, "taskName"), "knowledgePointName", Json.str(task, "knowledgePointName"),
                "effectiveTime", Json.str(task, "effectiveDate"), "expiredTime", Json.str(task, "expiredDate"),
                "taskExamInfo", task.has("examCredit") ? Json.obj("passedCredit", Json.num(task, "examCredit")) : null,
                "taskCourseInfo", taskCourse(call, task), "pageViews", Json.num(task, "pageViews"));
    }

    private static JsonObject dailyTask(Call call, JsonObject in) {
        String userId = Json.str(in, "userId");
        JsonObject daily = Json.child(call.store.section("training"), "dailyTask");
        JsonObject task = find(call, "tasks", "taskId", Json.str(daily, "taskId"));
        if (task == null) {
            return Envelopes.training(Json.obj("state", 0), 0, 0);
        }
        int status = taskStatus(call, userId, task);
        LocalDateTime start = call.store.today().atStartOfDay().plusHours((long) Json.num(daily, "noticeStartHour"));
        LocalDateTime end = call.store.today().atStartOfDay().plusHours((long) Json.num(daily, "noticeEndHour"));
        LocalDateTime now = LocalDateTime.now();
        return Envelopes.training(Json.obj("state", status == 2 || now.isBefore(start) || !now.isBefore(end) ? 0 : 1,
                "dailyTaskInfo", Json.obj("taskId", Json.str(task, "taskId"), "taskType", Json.num(task, "taskType"),
                        "userTaskProgressStatus", status, "taskName", Json.str(task, "taskName"),
                        "noticeStartTime", start.format(TIME), "noticeEndTime", end.format(TIME),
                        "taskCourseInfo", taskCourse(call, daily.has("courseId") ? daily : task),
                        "bgImgUrl", image(call, Json.str(daily, "image")),
                        "bgImgDesc", Json.str(daily, "bgImgDesc"))), 0, 0);
    }

    private static JsonObject courseDetail(Call call, JsonObject in) {
        String userId = Json.str(in, "userId");
        rememberRegion(call, in);
        if (Json.num(in, "courseSource") == 2) {
            JsonObject course = find(call, "courses", "electiveCourseId", Json.str(in, "electiveCourseId"));
            if (course == null) {
                return Envelopes.trainingFail(0, "课程不存在");
            }
            course.addProperty("pageViews", Json.num(course, "pageViews") + 1);
            JsonObject p = findProgress(call, userId, "course", Json.str(course, "electiveCourseId"));
            return Envelopes.training(Json.obj("knowledgePointName", pointName(call, course), "courseName", Json.str(course, "courseName"),
                    "courseIntroduction", Json.str(course, "courseIntroduction"), "credit", Json.num(course, "credit"),
                    "attachmentType", 2, "attachmentUrl", media(call, Json.str(course, "electiveCourseId")),
                    "minLearningSecond", Json.num(course, "minLearningSecond"),
                    "collectType", collection(call, userId, Json.str(course, "electiveCourseId")) == null ? 0 : 1,
                    "progressStatus", courseStatus(call, userId, course), "createTime", Json.str(course, "createDate"),
                    "lastOpenTime", p == null ? null : Json.str(p, "openTime"), "completeTime", p == null ? null : Json.str(p, "completeTime"),
                    "pageViews", Json.num(course, "pageViews"), "askLink", page(call, Json.str(course, "askLink"))), 0, 0);
        }
        JsonObject task = find(call, "tasks", "taskId", Json.str(in, "taskId"));
        JsonObject course = task == null ? null : taskCourse(call, task);
        if (course == null || !Json.str(course, "courseId").equals(Json.str(in, "courseId"))) {
            return Envelopes.trainingFail(0, "任务已失效");
        }
        task.addProperty("pageViews", Json.num(task, "pageViews") + 1);
        JsonObject p = findProgress(call, userId, "task", Json.str(task, "taskId"));
        return Envelopes.training(Json.obj("knowledgePointName", Json.str(task, "knowledgePointName"),
                "courseName", Json.str(course, "courseName"), "courseIntroduction", Json.str(course, "courseIntroduction"),
                "credit", Json.num(course, "credit"), "attachmentType", 2, "attachmentUrl", Json.str(course, "attachmentUrl"),
                "effectiveTime", Json.str(task, "effectiveDate"), "expiredTime", Json.str(task, "expiredDate"),
                "minLearningSecond", Json.num(course, "minLearningSecond"), "collectType", 0,
                "progressStatus", Math.min(2, taskStatus(call, userId, task)), "createTime", Json.str(task, "effectiveDate"),
                "lastOpenTime", p == null ? null : Json.str(p, "openTime"), "completeTime", p == null ? null : Json.str(p, "completeTime"),
                "pageViews", Json.num(task, "pageViews"), "askLink", Json.str(course, "askLink")), 0, 0);
    }

    /**
     * The learning records of one task type, as the app's TaskExamRecord (types 0, 1) or
     * TaskCourseRecord (2, 3, and -1: the elective courses the user has opened).
     */
    private static List<JsonObject> records(Call call, String userId, int taskType) {
        List<JsonObject> list = new ArrayList<>();
        if (taskType == -1) {
            for (JsonObject p : call.store.table("training", "progress")) {
                JsonObject course = find(call, "courses", "electiveCourseId", Json.str(p, "id"));
                if (Json.str(p, "userId").equals(userId) && Json.str(p, "kind").equals("course") && course != null) {
                    list.add(Json.obj("courseId", Json.str(course, "electiveCourseId"), "courseName", Json.str(course, "courseName"),
                            "taskName", Json.str(course, "courseName"), "userProgressStatus", Json.num(p, "status"),
                            "knowledgePointName", pointName(call, course),
                            "collectType", collection(call, userId, Json.str(course, "electiveCourseId")) == null ? 0 : 1,
                            "imgUrl", image(call, Json.str(course, "image")), "credit", Json.number(Json.num(course, "credit")).getAsString(),
                            "time", Json.num(p, "status") == 2 ? Json.str(p, "completeTime") : Json.str(p, "openTime"),
                            "hasExam", 0, "pageViews", Json.num(course, "pageViews")));
                }
            }
            return list;
        }
        for (JsonObject task : visibleTasks(call)) {
            if (Json.num(task, "taskType") != taskType) {
                continue;
            }
            int status = taskStatus(call, userId, task);
            JsonObject p = findProgress(call, userId, "task", Json.str(task, "taskId"));
            String openTime = p == null ? null : Json.str(p, "openTime");
            String completeTime = p == null ? null : Json.str(p, "completeTime");
            if (taskType == 0 || taskType == 1) {
                list.add(Json.obj("taskId", Json.str(task, "taskId"), "userProgressStatus", status,
                        "knowledgePointName", Json.str(task, "knowledgePointName"), "passedCredit", Json.num(task, "examCredit"),
                        "completeTime", completeTime, "updateTime", openTime, "effectiveTime", Json.str(task, "effectiveDate"),
                        "expiredTime", Json.str(task, "expiredDate"), "taskName", Json.str(task, "taskName")));
            } else {
                JsonObject course = taskCourse(call, task);
                list.add(Json.obj("taskId", Json.str(task, "taskId"), "courseId", Json.str(course, "courseId"),
                        "courseName", Json.str(course, "courseName"), "userProgressStatus", status,
                        "knowledgePointName", Json.str(task, "knowledgePointName"), "collectType", 0, "imgUrl", Json.str(course, "imgUrl"),
                        "credit", Json.number(Json.num(course, "credit")).getAsString(), "time", status == 2 ? completeTime : openTime,
                        "hasExam", Json.num(task, "hasExam"), "pageViews", Json.num(task, "pageViews"),
                        "effectiveTime", Json.str(task, "effectiveDate"), "expiredTime", Json.str(task, "expiredDate"),
                        "taskName", Json.str(task, "taskName")));
            }
        }
        return list;
    }

    /** The user's statistics, from the progress and collections, ranked against the data's learners. */
    private static JsonObject summary(Call call, String userId) {
        double credit = 0;
        long seconds = 0;
        int finishedCourses = 0;
        int exams = 0;
        for (JsonObject p : call.store.table("training", "progress")) {
            if (!Json.str(p, "userId").equals(userId)) {
                continue;
            }
            seconds += (long) Json.num(p, "learningSecond");
            if (Json.num(p, "status") != 2) {
                continue;
            }
            if (Json.str(p, "kind").equals("course")) {
                JsonObject course = find(call, "courses", "electiveCourseId", Json.str(p, "id"));
                credit += Json.num(course, "credit");
                finishedCourses++;
                continue;
            }
            JsonObject task = find(call, "tasks", "taskId", Json.str(p, "id"));
            JsonObject course = task == null ? null : taskCourse(call, task);
            if (course != null) {
                credit += Json.num(course, "credit");
                finishedCourses++;
            } else {
                credit += Json.num(task, "examCredit");
                exams++;
            }
        }
        List<JsonObject> tasks = visibleTasks(call);
        int finishedTasks = 0;
        for (JsonObject task : tasks) {
            if (taskStatus(call, userId, task) == 2) {
                finishedTasks++;
            }
        }
        int collections = 0;
        for (JsonObject c : call.store.table("training", "collections")) {
            if (Json.str(c, "userId").equals(userId)) {
                collections++;
            }
        }
        String province = Json.str(learner(call, userId), "provinceName");
        int national = 1;
        int provincial = 1;
        for (JsonObject other : call.store.table("training", "learners")) {
            if (Json.num(other, "credit") > credit) {
                national++;
                if (province.isEmpty() || province.equals(Json.str(other, "provinceName"))) {
                    provincial++;
                }
            }
        }
        return Json.obj("totalCredit", credit, "provinceRank", provincial, "nationalRank", national, "examCount", exams,
                "finishedCourseCount", finishedCourses, "learningSecond", seconds,
                "passedTaskRate", tasks.isEmpty() ? 0 : (double) finishedTasks / tasks.size(),
                "collectCount", collections, "taskCount", tasks.size());
    }
}
