/*
 * Links the screen to NoRealNameRepository. The repository created here writes request states into
 * the inherited netResultState, and loadData has it fill dataLiveData; the activity observes both.
 */
package com.ixvoro.android.zcjb.activity.noRealName

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseViewModel
import com.ixvoro.android.zcjb.model.bean.response.NoRealNameResp

class NoRealNameViewModel : BaseViewModel() {
    override fun createRepository(): BaseRepository {
        return NoRealNameRepository(netResultState)
    }

    val dataLiveData = MutableLiveData<NoRealNameResp?>()

    fun loadData() {
        (repository as NoRealNameRepository).requestNoRealName(dataLiveData)
    }
}
