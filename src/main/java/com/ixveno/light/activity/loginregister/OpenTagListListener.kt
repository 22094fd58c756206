/*
 * Opens SelectedRecommendTagActivity with the activity's selected list, using the activity's
 * requestCode so the result comes back to EditDomainTagActivity's onActivityResult.
 */
package com.ixveno.light.activity.loginregister

import android.content.Intent
import android.view.View
import java.io.Serializable

/*
    点开看更多
 */
class OpenTagListListener(private val activity: EditDomainTagActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val requestCode = this.activity.requestCode
        val intent = Intent(activity, SelectedRecommendTagActivity::class.java)
        // The cast needs the list's runtime type to be Serializable, or it throws
        // ClassCastException.
        intent.putExtra("selectedList", this.activity.selectedList as Serializable)
        intent.putExtra("TAG_EDITT_JUDGE", true)
        this.activity.startActivityForResult(intent, requestCode)
    }
}
