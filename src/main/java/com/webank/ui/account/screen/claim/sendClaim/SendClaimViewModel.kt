/*
 * Holds the send-claim form's state as read-only StateFlows, each backed by a private mutable flow
 * that only this class writes. The service and reason sheets report a choice through their
 * setters, which store its list position and its label together. The user's email and names stay
 * empty until getUserInformation runs. That method loads the local user in viewModelScope, so the
 * work is cancelled if the view model is cleared first.
 */
package com.webank.ui.account.screen.claim.sendClaim

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.domain.user.usecase.GetLocalUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SendClaimViewModel @Inject constructor(
    private val getLocalUserUseCase: GetLocalUserUseCase
) : ViewModel() {
    /**
     * -1 means no service has been picked yet, since list positions start at 0.
     */
    private val mutableServiceIndex: MutableStateFlow<Int> = MutableStateFlow(-1)
    val serviceIndex: StateFlow<Int> = mutableServiceIndex

    private val mutableServiceDetail: MutableStateFlow<String> = MutableStateFlow("")
    val serviceDetail: StateFlow<String> = mutableServiceDetail

    private val mutableReasonIndex: MutableStateFlow<Int> = MutableStateFlow(-1)
    val reasonIndex: StateFlow<Int> = mutableReasonIndex

    private val mutableReasonDetail: MutableStateFlow<String> = MutableStateFlow("")
    val reasonDetail: StateFlow<String> = mutableReasonDetail

    val additionalInfo: StateFlow<String> = MutableStateFlow("")

    private val mutableEmail: MutableStateFlow<String> = MutableStateFlow("")
    val email: StateFlow<String> = mutableEmail

    private val mutableFirstName: MutableStateFlow<String> = MutableStateFlow("")
    val firstName: StateFlow<String> = mutableFirstName

    private val mutableLastName: MutableStateFlow<String> = MutableStateFlow("")
    val lastName: StateFlow<String> = mutableLastName

    /** The service sheet's choice: its position in serviceOptions and its label. */
    fun setClaimService(index: Int, label: String) {
        // These are two separate flow updates, so a collector can briefly see the new index with
        // the old label.
        mutableServiceIndex.value = index
        mutableServiceDetail.value = label
    }

    /** The reason sheet's choice: its position in reasonOptions and its label. */
    fun setClaimReason(index: Int, label: String) {
        mutableReasonIndex.value = index
        mutableReasonDetail.value = label
    }

    fun getUserInformation() {
        viewModelScope.launch {
            // A null user leaves email and names at their current values, which are empty strings
            // until a user loads.
            val localUser = getLocalUserUseCase()
            localUser?.let { user ->
                mutableEmail.value = user.userEmail
                // Null names become empty strings, so the flows never hold null.
                mutableFirstName.value = user.firstName.orEmpty()
                mutableLastName.value = user.lastName.orEmpty()
            }
        }
    }

}
