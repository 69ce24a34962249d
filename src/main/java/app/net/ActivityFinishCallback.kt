/*
 * On false only, passes the activity to AdManager.showStartAppAd with a do-nothing result
 * callback.
 */
package app.net

import android.app.Activity
import app.ads.manager.AdManager

class ActivityFinishCallback(val activity: Activity) : (Boolean) -> Unit {
  override fun invoke(status: Boolean) {
    if (!status) AdManager.showStartAppAd(activity, NoOpBooleanCallback)
  }
}
