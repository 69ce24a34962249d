/*
 * Navigation arguments that hold one Mod, read from a Bundle under the key mod. hashCode and
 * toString depend only on that value.
 */
package app.ui.gallery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvolor.eightythree.remote.data.Mod
import java.io.Serializable

data class SingleModFragmentArgs(
  val mod: Mod?
) : NavArgs {
  override fun hashCode(): Int {
    return mod?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "SingleModFragmentArgs(mod=$mod)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SingleModFragmentArgs {
      // The class loader is set before reading, so a parceled Mod can be unmarshalled.
      bundle.setClassLoader(SingleModFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("mod")) {
        throw IllegalArgumentException("Required argument \"mod\" is missing and does not have an android:defaultValue")
      }
      // A Mod that is neither Parcelable nor Serializable could not be stored in a Bundle, so
      // reading stops here.
      if (!Parcelable::class.java.isAssignableFrom(Mod::class.java) &&
          !Serializable::class.java.isAssignableFrom(Mod::class.java)) {
        throw UnsupportedOperationException(Mod::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      val mod = bundle.get("mod") as Mod?
      return SingleModFragmentArgs(mod)
    }
  }
}
