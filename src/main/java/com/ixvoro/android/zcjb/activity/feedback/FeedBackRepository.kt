/*
 * Uploads feedback photos and submits feedback to the server, reporting each outcome through two
 * LiveData holders. The shared state holder moves through NETWORK_ERROR, LOADING, SUCCESS or
 * ERROR, while the caller's holder gets the response or null. Both methods follow the same path: a
 * connectivity check, a LOADING state, a call on s9ApiService through schedulerTransformer, and an
 * observer whose disposable goes to addDisposable. The observer always writes the result holder
 * before the state holder, so whatever reacts to SUCCESS can already read the new result.
 */
package com.ixvoro.android.zcjb.activity.feedback

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.netstate.NetStateHelper
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BizResponseObserver
import com.ixvoro.android.zcjb.model.bean.BizResponse
import com.ixvoro.android.zcjb.model.bean.request.SubmitFeedBackReq
import com.ixvoro.android.zcjb.model.bean.response.UploadFeedBackPhotoResp
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import com.wjx.android.wanandroidmvvm.common.state.ResultState
import io.reactivex.disposables.Disposable
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 问题反馈界面请求
 */
class FeedBackRepository(val state: MutableLiveData<ResultState>) : BaseRepository() {

    /**
     * 上传照片
     */
    fun uploadPhotos(photoFiles: List<File>, uploadFeedBackPhotoResp: MutableLiveData<UploadFeedBackPhotoResp>) {
        // With no connection only the state holder changes and no request is sent; the result
        // holder keeps whatever value it had.
        if (!NetStateHelper.isConnected()) {
            state.value = ResultState(ResultCode.NETWORK_ERROR)
            return
        }
        state.value = ResultState(ResultCode.LOADING)
        val filesMap: MutableMap<String, RequestBody> = mutableMapOf()
        for (file in photoFiles) {
            // Files that do not exist are skipped, so if none exist the map is empty and the
            // request is still sent with no parts.
            if (file.exists()) {
                val fileBody = RequestBody.create(MediaType.parse("image/*"), file)
                // The key closes the quoted part name and adds a filename attribute, so the part
                // is sent as a named file; two files with the same name share one key and only the
                // later one is kept.
                filesMap["file\"; filename=\"${file.name}"] = fileBody
            }
        }
        s9ApiService.uploadImage(filesMap)
                .compose(schedulerTransformer())
                .subscribe(object : BizResponseObserver<BizResponse>() {
                    override fun onNext(t: Any) {
                        // The raw item is cast before use, so a body of any other type fails here.
                        handleResponse(t as UploadFeedBackPhotoResp)
                    }

                    // A Throwable with a null message yields the text "null" through toString().
                    override fun onError(e: Throwable) {
                        uploadFeedBackPhotoResp.value = null
                        state.value = ResultState(ResultCode.ERROR, e.message.toString())
                    }

                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    // The base handling runs first, then the upload-specific branch decides
                    // between publishing the response and reporting failure.
                    override fun handleResponse(resp: BizResponse) {
                        super.handleResponse(resp)
                        handleUploadResult(resp as UploadFeedBackPhotoResp)
                    }

                    private fun handleUploadResult(resp: UploadFeedBackPhotoResp) {
                        // A reply that arrives but has success false is reported as ERROR with the
                        // server's message, and the result holder is cleared to null.
                        if (resp.success) {
                            uploadFeedBackPhotoResp.value = resp
                            state.value = ResultState(ResultCode.SUCCESS)
                        } else {
                            uploadFeedBackPhotoResp.value = null
                            state.value = ResultState(ResultCode.ERROR, "请求失败：${resp.message}")
                        }
                    }
                })
    }

    /**
     * 提交问题反馈
     */
    fun submitFeedBack(submitFeedBackReq: SubmitFeedBackReq, bizResponse: MutableLiveData<BizResponse>) {
        if (!NetStateHelper.isConnected()) {
            state.value = ResultState(ResultCode.NETWORK_ERROR)
            return
        }
        state.value = ResultState(ResultCode.LOADING)
        // The request object is turned into a JSON body with toJsonBody before the call.
        s9ApiService.submitFeedback(toJsonBody(submitFeedBackReq))
                .compose(schedulerTransformer())
                .subscribe(object : BizResponseObserver<BizResponse>() {
                    override fun onNext(t: Any) {
                        handleResponse(t as BizResponse)
                    }

                    override fun onError(e: Throwable) {
                        bizResponse.value = null
                        state.value = ResultState(ResultCode.ERROR, e.message.toString())
                    }

                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    override fun handleResponse(resp: BizResponse) {
                        super.handleResponse(resp)
                        // Same split as the upload path: only a successful reply is published;
                        // otherwise the holder is set to null and the server message goes into the
                        // ERROR state.
                        if (resp.success) {
                            bizResponse.value = resp
                            state.value = ResultState(ResultCode.SUCCESS)
                        } else {
                            bizResponse.value = null
                            state.value = ResultState(ResultCode.ERROR, "请求失败：${resp.message}")
                        }
                    }
                })
    }
}
