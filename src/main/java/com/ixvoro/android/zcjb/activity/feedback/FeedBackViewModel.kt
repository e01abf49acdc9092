/*
 * Connects the feedback screen to FeedBackRepository. It owns one LiveData for the photo upload
 * result and one for the submit result. It hands each LiveData to the repository on every call, so
 * the screen observes results here and loading or error states through netResultState.
 */
package com.ixvoro.android.zcjb.activity.feedback

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseViewModel
import com.ixvoro.android.zcjb.model.bean.BizResponse
import com.ixvoro.android.zcjb.model.bean.request.SubmitFeedBackReq
import com.ixvoro.android.zcjb.model.bean.response.UploadFeedBackPhotoResp
import java.io.File

/**
 * 问题反馈界面viewModel
 */
class FeedBackViewModel : BaseViewModel() {

    private val uploadPhotoResult = MutableLiveData<UploadFeedBackPhotoResp>()
    private val submitResult = MutableLiveData<BizResponse>()

    override fun createRepository(): BaseRepository {
        // The repository writes its loading and error states into the view model's netResultState,
        // so both share one state stream.
        return FeedBackRepository(netResultState)
    }

    fun getUploadPhotoResult(): MutableLiveData<UploadFeedBackPhotoResp> {
        return uploadPhotoResult
    }

    fun getSubmitResult(): MutableLiveData<BizResponse> {
        return submitResult
    }

    /**
     * The cast relies on createRepository having built a FeedBackRepository.
     */
    fun uploadPhotos(photoFiles: List<File>) {
        (repository as FeedBackRepository).uploadPhotos(photoFiles, uploadPhotoResult)
    }

    fun submitFeedBack(submitFeedBackReq: SubmitFeedBackReq) {
        (repository as FeedBackRepository).submitFeedBack(submitFeedBackReq, submitResult)
    }
}
