/*
 * Shows one mod. The mod comes from the navigation arguments, its excerpt is cleaned and rendered
 * as HTML for the description, its title is shown, and image URLs pulled from its content feed a
 * GalleryAdapter. When the argument holds no mod, a toast is shown, navigation goes to the
 * library, and the root is returned without wiring listeners or setting mod. Back and install
 * clicks are handled by listener objects that receive this fragment.
 */
package com.melvolor.eightythree.ui.singlemod

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailBinding
import app.mods.core.ui.install.BackClickListener
import app.ui.gallery.GalleryAdapter
import app.ui.gallery.SingleModFragmentArgs
import com.melvolor.eightythree.remote.data.Mod
import app.banner.BaseFragment
import com.melvolor.eightythree.utils.ImageUrlPatterns
import net.mcpemods.kawaiimap.R
import java.util.ArrayList
import java.util.regex.Pattern

class SingleModFragment : BaseFragment() {
    private val binding: DetailBinding by lazy {
        val rootLayout = layoutInflater.inflate(R.layout.fragment_single_mod, null, false)
        // Looks up every view of the layout and fails on the first one that is missing
        var id = R.id.backBtn
        run {
            val backBtn = rootLayout.findViewById<ImageButton>(id) ?: return@run
            id = R.id.frameForBanner
            val frameForBanner = rootLayout.findViewById<FrameLayout>(id) ?: return@run
            id = R.id.gallery
            val gallery = rootLayout.findViewById<RecyclerView>(id) ?: return@run
            id = R.id.greenBar
            val greenBar = rootLayout.findViewById<ImageView>(id) ?: return@run
            id = R.id.installBtn
            val installBtn = rootLayout.findViewById<AppCompatButton>(id) ?: return@run
            id = R.id.linearLayout
            val linearLayout = rootLayout.findViewById<LinearLayout>(id) ?: return@run
            id = R.id.modDescription
            val modDescription = rootLayout.findViewById<TextView>(id) ?: return@run
            id = R.id.modTitle
            val modTitle = rootLayout.findViewById<TextView>(id) ?: return@run
            // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
            return@lazy DetailBinding(
                rootLayout as FrameLayout, backBtn, frameForBanner, gallery, greenBar,
                installBtn, linearLayout, modTitle, modDescription
            )
        }
        throw NullPointerException("Missing required view with ID: " + rootLayout.resources.getResourceName(id))
    }
    /**
     * Arguments are read only on the first access of navArgs; a fragment created without arguments
     * throws IllegalStateException at that point.
     */
    private val navArgs by NavArgsLazy(SingleModFragmentArgs::class) {
        this.arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Set only after a non-null mod arrives in onCreateView; reading it before that, or after the
     * early return, throws UninitializedPropertyAccessException.
     */
    lateinit var mod: Mod

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val temp = navArgs.mod
        if (temp == null) {
            Toast.makeText(requireContext(), getString(R.string.error_navigate_to_mod), Toast.LENGTH_LONG).show()
            val navController = NavHostFragment.findNavController(this)
            navController.navigate(R.id.libraryFragment, null)
            return binding.root
        }
        mod = temp
        binding.button.setOnClickListener(BackClickListener(this))
        setupBanner(binding.container)

        // Load the description
        val rawHtml = mod.excerpt.rendered
        val descriptionRemoveEllipse = Pattern.compile("&hellip;")
        var parsedHtml = descriptionRemoveEllipse.matcher(rawHtml).replaceAll("")
        // The match is greedy, so everything from the first "<a" to the last "</a>" is removed,
        // including text between links: "x <a>1</a> y <a>2</a> z" becomes "x  z". Without DOTALL a
        // match cannot span a line break.
        val descriptionRemoveAds = Pattern.compile("<a.*</a>")
        parsedHtml = descriptionRemoveAds.matcher(parsedHtml).replaceAll("")
        // FROM_HTML_MODE_COMPACT exists from API 24 (N); older devices fall back to the
        // one-argument fromHtml.
        binding.descText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(parsedHtml, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(parsedHtml)
        }
        // Lets the description scroll inside its TextView.
        binding.descText.movementMethod = ScrollingMovementMethod()

        binding.titleText.text = mod.title.rendered

        // Collect the image URLs found in the mod's content
        val modContent = mod.content.rendered
        val imageList: List<String> = try {
            ImageUrlPatterns.pattern.matcher(modContent).let { matcher ->
                ArrayList<String>().apply {
                    while (matcher.find()) {
                        // Keeps the text from the start of capture group 1 to the end of the whole
                        // match, dropping whatever the pattern matched before that group.
                        add(modContent.substring(matcher.start(1), matcher.end()))
                    }
                }
                    .map { url -> if (!url.startsWith("http://") && !url.startsWith("https://")) "https://$url" else url }
            }
        }catch (e: Exception){
            listOf()
        }

        binding.recyclerView.adapter = GalleryAdapter(requireContext(), imageList)

        binding.actionButton.setOnClickListener(InstallClickListener(this))
        return binding.root
    }

}
