/*
 * Collects a feedback entry and sends it in one or two steps. Picked pictures are copied into
 * cache files and shown as thumbnails ahead of the add button. On submit, an entry without
 * pictures goes straight to FeedBackViewModel; otherwise the files are uploaded first and the
 * addresses from the upload result are sent with the text. A successful submit closes the screen.
 */
package com.ixvoro.android.zcjb.activity.feedback

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.databinding.ActivityFeedBackBinding
import com.ixvoro.android.zcjb.model.bean.request.SubmitFeedBackReq
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import java.io.File

/**
 * 问题反馈界面: a type, the description (required) and up to MAX_PHOTO_COUNT pictures. The pictures
 * are uploaded first; their addresses go with the feedback.
 */
class FeedBackActivity : BaseActivity() {

    private lateinit var binding: ActivityFeedBackBinding
    private lateinit var viewModel: FeedBackViewModel

    /** Copies of the picked pictures in the cache folder, in the order they were picked. */
    private val photoFiles = mutableListOf<File>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back)
        binding.toolbar.title = "意见反馈"
        setupToolbar(binding.toolbar)
        viewModel = ViewModelProvider(this).get(FeedBackViewModel::class.java)
        bindObservers()
        // ACTION_GET_CONTENT with an image type lets any picker return one picture, which
        // onActivityResult receives under REQUEST_PICK_PHOTO.
        binding.ivAddPhoto.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View?) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                startActivityForResult(intent, REQUEST_PICK_PHOTO)
            }
        })
        binding.btnSubmit.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View?) {
                submit()
            }
        })
        showPhotoCount()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun refreshData() {
    }

    private fun bindObservers() {
        viewModel.netResultState.observe(this, Observer { resultState ->
            when (resultState?.code) {
                ResultCode.LOADING -> showWaiting()
                ResultCode.NETWORK_ERROR -> {
                    hideWaiting()
                    AppUtils.showToast("网络不可用，请检查网络")
                }
                ResultCode.ERROR -> {
                    hideWaiting()
                    AppUtils.showToast(resultState.message)
                }
                else -> hideWaiting()
            }
        })
        // The pictures are on the server: the feedback goes with their addresses.
        viewModel.getUploadPhotoResult().observe(this, Observer { resp ->
            if (resp != null) {
                // A reply without data sends the entry with no picture addresses.
                sendFeedBack(resp.data ?: emptyList())
            }
        })
        viewModel.getSubmitResult().observe(this, Observer { resp ->
            if (resp != null) {
                AppUtils.showToast("提交成功，感谢您的反馈")
                finish()
            }
        })
    }

    private fun submit() {
        val content = binding.etContent.text.toString().trim()
        // The trimmed text must not be empty, so input of only spaces is rejected. When there are
        // pictures, sending waits for the upload observer.
        if (content.isEmpty()) {
            AppUtils.showToast("请填写反馈内容")
            return
        }
        if (photoFiles.isEmpty()) {
            sendFeedBack(emptyList())
        } else {
            viewModel.uploadPhotos(photoFiles)
        }
    }

    private fun sendFeedBack(pictureUrls: List<String>) {
        val req = SubmitFeedBackReq()
        // The bug and other buttons map to their types; any other check, including none, gives
        // SUGGESTION.
        req.feedbackType = when (binding.rgFeedbackType.checkedRadioButtonId) {
            R.id.rbFeedbackBug -> "BUG"
            R.id.rbFeedbackOther -> "OTHER"
            else -> "SUGGESTION"
        }
        // The text is read again here, so after an upload it is whatever the field holds when the
        // upload answers.
        req.opinionsContents = binding.etContent.text.toString().trim()
        // Addresses are joined with commas, so [a, b] becomes "a,b", and no pictures give an empty
        // string.
        req.pictureContents = pictureUrls.joinToString(",")
        viewModel.submitFeedBack(req)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && uri != null) {
            addPhoto(uri)
        }
    }

    /** Copies the picture into the cache folder (the upload sends files) and shows it. */
    private fun addPhoto(uri: Uri) {
        if (photoFiles.size >= MAX_PHOTO_COUNT) {
            return
        }
        // The time plus the current count makes each name distinct; the third picture, for
        // example, ends in _2.jpg.
        val file = File(cacheDir, "feedback_${System.currentTimeMillis()}_${photoFiles.size}.jpg")
        try {
            // A null stream returns without a toast or a file. The use calls close both streams
            // even when copying throws.
            val input = contentResolver.openInputStream(uri) ?: return
            input.use { inStream -> file.outputStream().use { inStream.copyTo(it) } }
        } catch (e: Exception) {
            AppUtils.showToast("图片读取失败")
            return
        }
        photoFiles.add(file)
        val size = resources.getDimensionPixelSize(R.dimen.settings_feedback_photo)
        val imageView = ImageView(this)
        // The gap after each thumbnail is an eighth of its side, so 80 px gives 10 px.
        imageView.layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 8 }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.path))
        // Inserting at the add button's index keeps the pictures in pick order with the button
        // last.
        binding.llPhotos.addView(imageView, binding.llPhotos.indexOfChild(binding.ivAddPhoto))
        showPhotoCount()
    }

    private fun showPhotoCount() {
        binding.tvPhotoCount.text = "${photoFiles.size}/$MAX_PHOTO_COUNT"
        binding.ivAddPhoto.visibility = if (photoFiles.size < MAX_PHOTO_COUNT) View.VISIBLE else View.GONE
    }

    companion object {
        private const val REQUEST_PICK_PHOTO = 1001
        const val MAX_PHOTO_COUNT = 3
    }
}
