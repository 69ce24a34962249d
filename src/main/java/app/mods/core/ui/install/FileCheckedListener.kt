package app.mods.core.ui.install

import android.widget.RadioGroup
import com.melvolor.eightythree.ui.install.InstallFragment

/**
 * Keeps the fragment's fileIndex at the position of the checked file.
 */
class FileCheckedListener(val fragment: InstallFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val index = group.indexOfChild(group.findViewById(checkedId))
        if (index >= 0) fragment.fileIndex = index
    }
}
