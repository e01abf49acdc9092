/*
 * Builds signed HTTP calls to the training API and reports their outcome as LiveData or as a
 * toast. Each static factory returns an anonymous subclass that sets an endpoint URL and attaches
 * a request object plus a signature. Most of them do this inside buildRequest, so the base URL,
 * session keys and signature timestamp are read when the request is built, not when the factory is
 * called. The constructor reads header values from SessionManager's user, so login data must be in
 * place before any factory is called. executeWithFallback runs HttpTask and puts in a placeholder
 * ApiResponse when no result came back; isSuccess and showErrorToast then read that result.
 */
package com.ixvoro.android.training.common;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvoro.android.kit.tool.http.HttpTask;
import com.ixvoro.android.training.data.ApiResponse;
import com.ixvoro.android.training.data.UserAppInfo;
import com.ixvoro.android.training.data.TaskRecordRequest.AppInfoRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.BaseExamUrlRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.CenterUserExamRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.CourseCollectRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.CourseElectiveCourseRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.CourseFinishRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.CourseListRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.CoursePlayerRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.DailyRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.HomeBannerRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.HomeDailyTaskRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.SignRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.TaskListRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.TaskSearchRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.TaskVisitRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.UpDateRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.UserElectiveRequest;
import com.ixvoro.android.training.data.TaskRecordRequest.UserProgressRequest;
import com.ixvoro.android.training.data.info.BannerInfo;
import com.ixvoro.android.training.data.info.CollectedCourseInfo;
import com.ixvoro.android.training.data.info.CourseDetailInfo;
import com.ixvoro.android.training.data.info.DailyTaskInfo;
import com.ixvoro.android.training.data.info.ExamUrlInfo;
import com.ixvoro.android.training.data.info.KnowledgePointPage;
import com.ixvoro.android.training.data.info.PopupConfig;
import com.ixvoro.android.training.data.info.TaskDetailInfo;
import com.ixvoro.android.training.data.info.TaskRecordBundle;
import com.ixvoro.android.training.data.info.TaskRecordPage;
import com.ixvoro.android.training.data.info.TaskTabInfo;
import com.ixvoro.android.training.data.info.TaskTypeInfo;
import com.ixvoro.android.training.data.info.UserStatisticsInfo;
import com.ixvoro.android.zcjb.config.UrlConfig;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Random;

import okhttp3.Request;

import org.joda.time.DateTime;

/**
 * T is the parsed body type. isSuccess and showErrorToast look inside the result only when it is
 * an ApiResponse.
 */
public abstract class ApiClient<T extends ApiResponse> extends HttpTask<T> {
    /**
     * showErrorToast uses this for a failure outside 2xx that is not a timeout, when it is
     * non-empty; otherwise a generic network message is shown.
     */
    private String errorMessage;

    /**
     * Sends the plain execute entry point through the fallback, so callers get a non-null
     * ApiResponse result whenever the data class allows it.
     */
    @Override
    public HttpTask execute() {
        return executeWithFallback();
    }

    /**
     * Package-private, so clients come only from the factories here or from code in this package.
     * Headers are fixed at construction, so X-ClientTime records when the client was created, not
     * when it is sent.
     */
    ApiClient() {
        // 头部特征验证参数
        addHeaders();
    }

    /**
     * Read on every call, so a change of the server setting applies to the next request.
     */
    static String getBaseUrl() {
        // The endpoint paths appended below start without a slash, e.g. getServerUrl() + "pxapi/"
        // + "AppBanner/GetBanners", so the server URL needs a trailing slash to form a valid path.
        return UrlConfig.getServerUrl() + "pxapi/";
    }

    /**
     * 首页轮播
     */
    public static ApiClient<ApiResponse<List<BannerInfo>>> homeBanner(final HomeBannerRequest request) {
        // The URL and signed input are set in buildRequest, so the session reads, nonce and
        // timestamp happen when the request is built rather than when homeBanner is called.
        return new ApiClient<ApiResponse<List<BannerInfo>>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }

            @Override
            protected Request buildRequest() {
                setUrl(getBaseUrl() + "AppBanner/GetBanners");
                addSignedInput(request);
                return super.buildRequest();
            }
        };
    }

    /**
     * 首页每日任务
     */
    public static ApiClient<ApiResponse<DailyTaskInfo>> homeDailyTask(HomeDailyTaskRequest request) {
        // Unlike the other factories, this one sets the URL and signed input right away. The
        // signature's timestamp and nonce therefore date from creation, and the JSON it covers is
        // the request as it stands at this call.
        ApiClient<ApiResponse<DailyTaskInfo>> apiClient = new ApiClient<ApiResponse<DailyTaskInfo>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }
        };
        apiClient.setUrl(getBaseUrl() + "UserTask/GetDailyTaskNewVersion");
        apiClient.addSignedInput(request);
        return apiClient;
    }

    /**
     * 获取考试链接
     */
    public static ApiClient<ApiResponse<ExamUrlInfo>> examUrl(final BaseExamUrlRequest request) {
        return new ApiClient<ApiResponse<ExamUrlInfo>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }

            @Override
            protected Request buildRequest() {
                setUrl(getBaseUrl() + "UserExam/GetUserExamUrl");
                addSignedInput(request);
                return super.buildRequest();
            }
        };
    }

    /**
     * 获取进行中任务
     */
    public static ApiClient<ApiResponse<List<TaskDetailInfo>>> executingTaskList(final HomeDailyTaskRequest request) {
        return new ApiClient<ApiResponse<List<TaskDetailInfo>>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }

            @Override
            protected Request buildRequest() {
                setUrl(getBaseUrl() + "UserTask/GetExecutingTaskList");
                addSignedInput(request);
                return super.buildRequest();
            }
        };
    }

    /**
     * 播放器
     */
    public static ApiClient<ApiResponse<CourseDetailInfo>> coursePlayer(final CoursePlayerRequest request) {
        return new ApiClient<ApiResponse<CourseDetailInfo>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }

            @Override
            protected Request buildRequest() {
                setUrl(getBaseUrl() + "UserCourse/GetCourseDetail");
                addSignedInput(request);
                return super.buildRequest();
            }
        };
    }

    /**
     * 课程完成
     */
    public static ApiClient<ApiResponse<String>> courseDown(final CourseFinishRequest request) {
        return new ApiClient<ApiResponse<String>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }

            @Override
            protected Request buildRequest() {
                setUrl(getBaseUrl() + "UserCourse/Down");
                addSignedInput(request);
                return super.buildRequest();
            }
        };
    }

    /**
     * 用户统计信息
     */
    public static ApiClient<ApiResponse<UserStatisticsInfo>> userSummary(final CenterUserExamRequest request) {
        return new ApiClient<ApiResponse<UserStatisticsInfo>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }

            @Override
            protected Request buildRequest() {
                setUrl(getBaseUrl() + "UserSummary/GetUserSummary");
                addSignedInput(request);
                return super.buildRequest();
            }
        };
    }

    /**
     * 用户收藏操作
     */
    public static ApiClient<ApiResponse<Boolean>> courseCollect(final CourseCollectRequest request) {
        return new ApiClient<ApiResponse<Boolean>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }

            @Override
            protected Request buildRequest() {
                setUrl(getBaseUrl() + "UserElectiveCourse/OperateUserElectiveCourseCollect");
                addSignedInput(request);
                return super.buildRequest();
            }
        };
    }

    /**
     * 用户收藏课程列表
     */
    public static ApiClient<ApiResponse<List<CollectedCourseInfo>>> userCollectCourses(final CourseElectiveCourseRequest request) {
        return new ApiClient<ApiResponse<List<CollectedCourseInfo>>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }

            @Override
            protected Request buildRequest() {
                setUrl(getBaseUrl() + "UserElectiveCourse/GetUserCollectElectiveCourseList");
                addSignedInput(request);
                return super.buildRequest();
            }
        };
    }

    /**
     * 专修课列表
     */
    public static ApiClient<ApiResponse<List<CollectedCourseInfo>>> userElectiveCourses(final CourseListRequest request) {
        return new ApiClient<ApiResponse<List<CollectedCourseInfo>>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }

            @Override
            protected Request buildRequest() {
                setUrl(getBaseUrl() + "UserElectiveCourse/GetUserElectiveCourseList");
                addSignedInput(request);
                return super.buildRequest();
            }
        };
    }

    /**
     * 专修课知识点列表
     */
    public static ApiClient<ApiResponse<KnowledgePointPage>> electiveKnowledge(final UserElectiveRequest request) {
        return new ApiClient<ApiResponse<KnowledgePointPage>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }

            @Override
            protected Request buildRequest() {
                setUrl(getBaseUrl() + "UserElectiveCourse/GetElectiveCourseKnowledgeList");
                addSignedInput(request);
                return super.buildRequest();
            }
        };
    }

    /**
     * 更新考试任务时间
     */
    public static ApiClient<ApiResponse<Boolean>> userTaskUpdateTime(final UpDateRequest request ) {
        return new ApiClient<ApiResponse<Boolean>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }

            @Override
            protected Request buildRequest() {
                setUrl(getBaseUrl() + "UserExam/UserTaskUpdateTime");
                addSignedInput(request);
                return super.buildRequest();
            }
        };
    }

    /**
     * 记录每日登录
     */
    public static ApiClient<ApiResponse<Boolean>> dailyLogin() {
        return new ApiClient<ApiResponse<Boolean>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }

            // All fields are read from the session at build time. getRegion can return null,
            // so an address must have been set or cached before this runs. areaCode receives
            // cityCode, which may hold a county code after the lookup in SessionManager.
            @Override
            protected Request buildRequest() {
                setUrl(getBaseUrl() + "UserTask/UserDailyLogin");
                DailyRequest request = new DailyRequest();
                // Each getUser call returns the in-memory user, a cached copy, or a new empty
                // UserAppInfo when neither exists, so the fields here can be unset but getUser
                // itself never returns null.
                request.userId = SessionManager.getInstance().getUser().userId;
                request.userCode = SessionManager.getInstance().getUser().userCode;
                request.userName = SessionManager.getInstance().getUser().userName;
                request.siteCode = SessionManager.getInstance().getUser().siteCode;
                request.siteName = SessionManager.getInstance().getUser().siteName;
                request.provinceName = SessionManager.getInstance().getRegion().provinceName;
                request.cityName = SessionManager.getInstance().getRegion().cityName;
                request.countyName = SessionManager.getInstance().getRegion().countyName;
                request.areaCode = SessionManager.getInstance().getRegion().cityCode;
                addSignedInput(request);
                return super.buildRequest();
            }
        };
    }

    /**
     * 任务中心Tab
     */
    public static ApiClient<ApiResponse<List<TaskTabInfo>>> userTaskTabs(final UserProgressRequest request) {
        return new ApiClient<ApiResponse<List<TaskTabInfo>>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }

            @Override
            protected Request buildRequest() {
                setUrl(getBaseUrl() + "UserTask/GetUserTaskTab");
                addSignedInput(request);
                return super.buildRequest();
            }
        };
    }

    /**
     * 任务中心列表
     */
    public static ApiClient<ApiResponse<TaskRecordBundle>> userTask(final TaskListRequest request) {
        return new ApiClient<ApiResponse<TaskRecordBundle>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }

            @Override
            protected Request buildRequest() {
                setUrl(getBaseUrl() + "UserTask/GetUserTask");
                addSignedInput(request);
                return super.buildRequest();
            }
        };
    }

    /**
     * 任务中心搜索
     */
    public static ApiClient<ApiResponse<TaskRecordPage>> searchTask(final TaskSearchRequest request) {
        return new ApiClient<ApiResponse<TaskRecordPage>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }

            @Override
            protected Request buildRequest() {
                setUrl(getBaseUrl() + "UserTask/GetUserSearchTask");
                addSignedInput(request);
                return super.buildRequest();
            }
        };
    }

    /**
     * 上传用户访问信息
     */
    public static ApiClient<ApiResponse<String>> taskVisit(final TaskVisitRequest request) {
        return new ApiClient<ApiResponse<String>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }

            @Override
            protected Request buildRequest() {
                setUrl(getBaseUrl() + "UserTask/SetUserTaskVisitInfo");
                addSignedInput(request);
                return super.buildRequest();
            }
        };
    }

    /**
     * 任务中心筛选
     */
    public static ApiClient<ApiResponse<List<TaskTypeInfo>>> taskTypes() {
        return new ApiClient<ApiResponse<List<TaskTypeInfo>>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }

            @Override
            protected Request buildRequest() {
                setUrl(getBaseUrl() + "UserTask/GetUserTaskType");
                // No body is sent here, so only the signature param is added. It is built without
                // an input segment in the signed text.
                addSignature();
                return super.buildRequest();
            }
        };
    }

    /**
     * 弹窗配置
     */
    public static ApiClient<ApiResponse<PopupConfig>> request(final String appId, final int osType) {
        return new ApiClient<ApiResponse<PopupConfig>>() {
            @Override
            public HttpTask execute() {
                return super.executeWithFallback();
            }

            @Override
            protected Request buildRequest() {
                // The request object is assembled from the factory arguments at build time rather
                // than passed in by the caller.
                AppInfoRequest request = new AppInfoRequest();
                request.appId = appId;
                request.osType = osType;
                setUrl(getBaseUrl() + "AppOperateConfig/GetPopup");
                addSignedInput(request);
                return super.buildRequest();
            }
        };
    }

    private String formatValue(Object value) {
        return getKit().getStringUtil().toSafeString(value);
    }

    private String toJsonValue(Object source) {
        // buildSign puts exactly this string into the signed text, so the signature matches this
        // serialisation of the input object.
        return formatValue(getKit().getJson().toJson(source));
    }

    /**
     * getUser never returns null. Before login is called or a cached copy exists, every
     * user field read below is unset.
     */
    private void addHeaders() {
        Request.Builder requestBuilder = getRequestBuilder();
        UserAppInfo info = SessionManager.getInstance().getUser();
        requestBuilder.addHeader("X-Auth-User", formatValue(info.userId));
        requestBuilder.addHeader("X-Auth-Site", formatValue(info.siteCode));
        requestBuilder.addHeader("X-SystemType", "Android");
        requestBuilder.addHeader("X-SerializationType", "json");
        requestBuilder.addHeader("X-ClientVersion", formatValue(info.clientVersion));
        // Local time as fourteen digits, from year down to second, taken once when the client is
        // constructed.
        requestBuilder.addHeader("X-ClientTime", DateTime.now().toString("yyyyMMddHHmmss"));
        requestBuilder.addHeader("X-SystemVersion", formatValue(info.systemVersion));
        requestBuilder.addHeader("X-AppVersion", formatValue(info.appVersion));
        requestBuilder.addHeader("X-PackageName", formatValue(info.appName));
    }

    @Override
    public int getStatusCode() {
        return super.getStatusCode();
    }

    /**
     * 执行请求，无结果时填入失败的默认响应
     */
    public ApiClient<T> executeWithFallback() {
        // This calls HttpTask's execute directly. Calling execute() here would go back through
        // the override above and recurse.
        super.execute();
        // The fallback applies only when HttpTask left no result and the data class is ApiResponse
        // or a subclass of it. With any other data class the result stays null.
        if (getResult() == null) {
            if (getDataClass() != null && ApiResponse.class.isAssignableFrom(getDataClass())) {
                // A sequence of -1 marks the placeholder. It keeps getResult non-null for LiveData
                // observers, and isSuccess still judges it by base success and status.
                ApiResponse temp = new ApiResponse();
                temp.sequence = -1;
                setResult((T) temp);
            }
        }
        return this;
    }

    @Override
    public boolean isSuccess() {
        // All three must hold: HttpTask reports success, the result is an ApiResponse, and its
        // status is 1. A 200 response whose body has status 0 therefore counts as a failure.
        return super.isSuccess() && getResult() instanceof ApiResponse && ((ApiResponse) getResult()).status == 1;
    }

    /**
     * Returns at once on success, then picks one message. A 401 asks the user to log in again. For
     * 2xx, status 0 shows the body's message, or a generic data-error text if that message is
     * empty, and a null result shows the same generic text. Other codes show a timeout text, then
     * errorMessage, then a network text, in that order of preference.
     */
    private void showErrorToast() {
        if (isSuccess()) return;
        String message = null;
        if (getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            message = "用户信息过期，验证失败，请重新登录";
        } else if (getStatusCode() >= 200 && getStatusCode() < 300) {
            if (getResult() != null) {
                if (getResult() instanceof ApiResponse && ((ApiResponse) getResult()).status == 0) {
                    if (!TextUtils.isEmpty(((ApiResponse) getResult()).message)) {
                        message = ((ApiResponse) getResult()).message;
                    } else {
                        message = "服务异常,返回数据错误";
                    }
                }
            } else {
                message = "服务异常,返回数据错误";
            }
        } else {
            if (getError() instanceof SocketTimeoutException) {
                message = "请求超时，请重试";
            } else if (!TextUtils.isEmpty(errorMessage)) {
                message = errorMessage;
            } else {
                message = "服务异常，请检查网络设置";
            }
        }
        // message stays null when a 2xx body has a status other than 0 and 1 (e.g. status 2), so
        // no toast appears in that case.
        if (!TextUtils.isEmpty(message)) {
            getKit().getToastUtil().showToast(getKit().getContext(), message);
        }
    }

    /**
     * Returns an empty LiveData at once; the runnable given to runAsync fills it and then shows
     * any error toast. MutableLiveData.setValue must be called on the main thread, so runAsync has
     * to run the runnable there.
     */
    public LiveData<T> resultLiveData() {
        final MutableLiveData<T> liveData = new MutableLiveData<>();
        super.runAsync(new Runnable() {
            @Override
            public void run() {
                liveData.setValue(getResult());
                showErrorToast();
            }
        });
        return liveData;
    }

    /**
     * Emits the client itself, so observers can read getResult, isSuccess and getStatusCode
     * together. Unlike resultLiveData, this never shows a toast.
     */
    public LiveData<ApiClient<T>> toLiveData() {
        final MutableLiveData<ApiClient<T>> liveData = new MutableLiveData<>();
        super.runAsync(new Runnable() {
            @Override
            public void run() {
                liveData.setValue(ApiClient.this);
            }
        });
        return liveData;
    }

    void addSignedInput(Object data) {
        // The signature is computed from the JSON of this same object, so data must not change
        // between adding it as input and signing it.
        super.addParam("input", data);
        // The signature param is a SignRequest holding accessKey, timestamp, nonce and hash; the
        // secretKey itself is never added as a param.
        super.addParam("signature", buildSign(data));
    }

    void addSignature() {
        super.addParam("signature", buildSignWithoutInput());
    }

    /**
     * Each character is drawn on its own from 62 letters and digits, so a 6-character nonce has
     * 62^6, about 5.7e10, possible values. A new Random is created on each call.
     */
    private String randomString(int length) {
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // nextInt(62) returns 0 to 61, which covers every index of the 62-character alphabet.
            builder.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(random.nextInt(62)));
        }
        return builder.toString();
    }

    /**
     * The signed text is secretKey, then each param name directly followed by its value in the
     * fixed order accessKey, input, nonceStr, timestamp. The kit hash of that text is upper-cased.
     * For example, accessKey "k", input {"a":1}, nonce "Ab3xY9" and timestamp 1000 give secretKey
     * + "accessKeykinput{"a":1}nonceStrAb3xY9timestamp1000". The timestamp is epoch milliseconds.
     */
    private SignRequest buildSign(Object data) {
        String json = toJsonValue(data);
        SignRequest signRequest = new SignRequest();
        signRequest.accessKey = SessionManager.getInstance().getUser().accessKey;
        signRequest.timestamp = String.valueOf(DateTime.now().getMillis());
        signRequest.nonceStr = randomString(6);
        String signValue = SessionManager.getInstance().getUser().secretKey +
                "accessKey" + signRequest.accessKey +
                "input" + json +
                "nonceStr" + signRequest.nonceStr +
                "timestamp" + signRequest.timestamp;
        signRequest.sign = getKit().getHash().hash(signValue).toUpperCase();
        return signRequest;
    }

    /**
     * Same scheme as buildSign, with the "input" name and value left out of the signed text.
     */
    private SignRequest buildSignWithoutInput() {
        SignRequest signRequest = new SignRequest();
        signRequest.accessKey = SessionManager.getInstance().getUser().accessKey;
        signRequest.timestamp = String.valueOf(DateTime.now().getMillis());
        signRequest.nonceStr = randomString(6);
        String signValue = SessionManager.getInstance().getUser().secretKey +
                "accessKey" + signRequest.accessKey +
                "nonceStr" + signRequest.nonceStr +
                "timestamp" + signRequest.timestamp;
        signRequest.sign = getKit().getHash().hash(signValue).toUpperCase();
        return signRequest;
    }
}
