/*
 * Shows an install page for the mod passed in the navigation arguments, with one radio button per
 * download file and an action button. The binding is inflated lazily once and kept for the
 * fragment's life; onCreateView wires it, installMod runs a timed count to 100 and then turns the
 * action button into an open or check button, and onDestroyView cancels running work and resets
 * the progress views. mod must be assigned in onCreateView before installMod or any listener reads
 * it. Listener objects receive the fragment itself.
 */
package com.melvolor.eightythree.ui.install

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import app.binding.PageBinding
import app.ui.gallery.SingleModFragmentArgs
import app.banner.BaseFragment
import app.mods.core.ui.install.BackClickListener
import app.mods.core.ui.install.CheckClickListener
import app.mods.core.ui.install.FileCheckedListener
import app.mods.core.ui.install.InstallClickListener
import app.mods.core.ui.install.OpenClickListener
import com.melvolor.eightythree.remote.data.Mod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.mcpemods.kawaiimap.R

class InstallFragment : BaseFragment() {

    companion object {
        /**
         * Used both as the starting fileIndex and as the index of the child checked first, so the
         * first download file starts selected.
         */
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Arguments are read from the fragment's bundle on first access of navArgs; a fragment shown
     * without arguments throws IllegalStateException here.
     */
    private val navArgs: SingleModFragmentArgs by NavArgsLazy(SingleModFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Same check pattern as the other screens: id tracks the view being looked up, so the
     * exception names the first missing one. The root must be a FrameLayout, or the cast fails.
     */
    val binding: PageBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_install, null, false)
        // Ідентифікатор view, що перевіряється, для повідомлення про помилку
        var id = R.id.backBtn
        val backBtn = view.findViewById<ImageButton>(R.id.backBtn)
        if (backBtn != null) {
            id = R.id.filesGroup
            val radioGroup = view.findViewById<RadioGroup>(R.id.filesGroup)
            if (radioGroup != null) {
                id = R.id.frameForBanner
                val panel = view.findViewById<FrameLayout>(R.id.frameForBanner)
                if (panel != null) {
                    id = R.id.greenBar
                    val greenBar = view.findViewById<ImageView>(R.id.greenBar)
                    if (greenBar != null) {
                        id = R.id.installBtn
                        val actionButton = view.findViewById<AppCompatButton>(R.id.installBtn)
                        if (actionButton != null) {
                            id = R.id.installHelpText
                            val titleText = view.findViewById<TextView>(R.id.installHelpText)
                            if (titleText != null) {
                                id = R.id.linearLayout
                                val linearLayout = view.findViewById<LinearLayout>(R.id.linearLayout)
                                if (linearLayout != null) {
                                    id = R.id.progressBar
                                    val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
                                    if (progressBar != null) {
                                        id = R.id.progressText
                                        val subtitleText = view.findViewById<TextView>(R.id.progressText)
                                        if (subtitleText != null) {
                                            return@lazy PageBinding(
                                                view as FrameLayout,
                                                backBtn,
                                                radioGroup,
                                                panel,
                                                greenBar,
                                                actionButton,
                                                titleText,
                                                linearLayout,
                                                progressBar,
                                                subtitleText
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Nullable, so onDestroyView cancels it only when it has been set.
     */
    var downloadJob: Job? = null
    /**
     * Parent of the counting coroutine; installMod replaces it on each call, so onDestroyView
     * reaches only the most recent one.
     */
    var job: Job = Job()

    /**
     * Starts at DEFAULT_VALUE, matching the radio button that is checked first.
     */
    var fileIndex = DEFAULT_VALUE
    /**
     * Assigned only when navArgs.mod is non-null; on the error path it stays unset, and reading it
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var mod: Mod

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without a mod the page shows a toast, navigates to the library and returns the unwired
        // root, so none of the buttons get listeners.
        if (navArgs.mod == null) {
            Toast.makeText(
                requireContext(),
                getString(R.string.error_navigate_to_mod),
                Toast.LENGTH_LONG
            ).show()
            NavHostFragment.findNavController(this)
                .navigate(R.id.libraryFragment)
            return binding.root
        }
        mod = navArgs.mod!!

        binding.button.setOnClickListener(BackClickListener(this))

        val banner = binding.panel
        setupBanner(banner)

        // One button per download file, in list order. RadioGroup gives each added child without
        // an id a generated id, which check() below relies on. The binding outlives the view, so the
        // buttons of an earlier view are removed first.
        binding.radioGroup.removeAllViews()
        // Three download files give three buttons in list order; the button index matches the
        // file's index in download_files.
        for (file in mod.meta_box.download_files) {
            val button = RadioButton(requireContext())
            button.text = file.title
            binding.radioGroup.addView(button)
        }

        // Встановлення початкового вибору таба
        binding.radioGroup.setOnCheckedChangeListener(FileCheckedListener(this))

        // There must be at least one download file: with none, getChildAt returns null and reading
        // id throws. The checked listener is attached first, so FileCheckedListener also sees this
        // initial selection.
        binding.radioGroup.check(binding.radioGroup.getChildAt(DEFAULT_VALUE).id)

        // installMod later replaces this listener with OpenClickListener or CheckClickListener.
        binding.actionButton.setOnClickListener(InstallClickListener(this))

        return binding.root
    }

    /**
     * Disables the action button, shows the progress views and counts from 1 to 100 in
     * subtitleText, then re-enables the button with new text and a new listener chosen by open.
     */
    fun installMod(open: Boolean) {
        binding.actionButton.isEnabled = false

        // 100 steps of 60 ms take about 6 s when opening, and 100 steps of 30 ms take about 3 s
        // otherwise.
        val sleepTime = if (open) 60L else 30L

        binding.progressBar.visibility = View.VISIBLE
        binding.subtitleText.visibility = View.VISIBLE

        // A fresh Job is needed because onDestroyView cancels the old one, and launching in a
        // scope whose Job is already cancelled would cancel the new coroutine at once.
        job = Job()
        // Dispatchers.Main keeps the view updates on the UI thread; delay suspends between steps
        // without blocking that thread.
        CoroutineScope(Dispatchers.Main + job).launch {
            for (i in 1..100) {
                binding.subtitleText.text = i.toString()
                delay(sleepTime)
            }

            if (open) {
                // Once the count ends the fragment may be detached, and getString would then throw
                // because it needs a context.
                if (isAdded) {
                    binding.progressBar.visibility = View.GONE
                    binding.subtitleText.visibility = View.GONE

                    binding.actionButton.isEnabled = true

                    binding.actionButton.text = getString(R.string.open_btn)
                    binding.titleText.text = getString(R.string.open_file)

                    // From now on a tap opens the file instead of starting another count.
                    binding.actionButton.setOnClickListener(OpenClickListener(this@InstallFragment))
                }
            } else {
                if (isAdded) {
                    binding.progressBar.visibility = View.GONE
                    binding.subtitleText.visibility = View.GONE

                    binding.actionButton.isEnabled = true

                    binding.actionButton.text = getString(R.string.check_btn)
                    binding.titleText.text = getString(R.string.check_file)

                    // From now on a tap runs the check action instead of starting another count.
                    binding.actionButton.setOnClickListener(CheckClickListener(this@InstallFragment))
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling job stops the counting coroutine at its next delay, so it no longer writes to
        // the binding that the next view reuses.
        downloadJob?.cancel()
        job.cancelChildren()
        job.cancel()
        // The binding is kept for the next view, so a cancelled count gives the button back.
        binding.actionButton.isEnabled = true
        binding.progressBar.visibility = View.GONE
        binding.subtitleText.visibility = View.GONE
        // The reset happens before super.onDestroyView, while the kept binding's views are still
        // attached.
        super.onDestroyView()
    }
}
