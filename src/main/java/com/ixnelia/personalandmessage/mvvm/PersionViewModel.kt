package com.ixnelia.personalandmessage.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnelia.personalandmessage.bean.PersonJYBHeadEntity
import kotlinx.coroutines.launch

/**
 * The app's own avatars page's model: the avatar series from the member service, posted to
 * JYBHeadListData by the request (null when none came); the page observes the same list as
 * JYBHeadListData_2.
 */
class PersionViewModel : ViewModel() {

    val JYBHeadListData = MutableLiveData<List<PersonJYBHeadEntity>?>()

    val JYBHeadListData_2: LiveData<List<PersonJYBHeadEntity>?> get() = JYBHeadListData

    /** Asks the member service (its address + path) for the avatar series. */
    fun requestJYBHeadList(path: String) {
        viewModelScope.launch { PersionViewModelRequestJYBHeadList1(path, this@PersionViewModel)() }
    }
}
