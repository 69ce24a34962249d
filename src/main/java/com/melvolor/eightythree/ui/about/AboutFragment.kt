/*
 * Builds the about screen from a lazily inflated layout whose required children are checked one by
 * one, then wires it in onCreateView. The back button gets AboutBackClickListener, the banner
 * frame goes to setupBanner, and the checkbox gets AboutCheckListener before its initial state is
 * copied from the hosting MainActivity. Because lazy keeps the binding for the fragment's life, a
 * later onCreateView returns the same view objects and sets the listeners on them again.
 */
package com.melvolor.eightythree.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemBinding
import app.banner.BaseFragment
import app.about.AboutBackClickListener
import app.about.AboutCheckListener
import com.melvolor.eightythree.MainActivity
import net.mcpemods.kawaiimap.R

/**
 * Shows the about screen: a back button, a banner slot and a checkbox whose starting state comes
 * from MainActivity.adsOptionChecked.
 */
class AboutFragment : BaseFragment() {

    /**
     * id is set before each lookup, so on the first null it still names that view. For example, if
     * checkBox is absent, id is R.id.checkBox when control falls through to the throw.
     */
    val binding: ItemBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_about, null, false)
        // Ідентифікатор view, що перевіряється, для повідомлення про помилку
        var id = R.id.backBtn
        val closeButton = view.findViewById<ImageButton>(R.id.backBtn)
        if (closeButton != null) {
            id = R.id.checkBox
            val checkBox = view.findViewById<CheckBox>(R.id.checkBox)
            if (checkBox != null) {
                id = R.id.frameForBanner
                val container = view.findViewById<FrameLayout>(R.id.frameForBanner)
                if (container != null) {
                    id = R.id.imageView2
                    val imageView2 = view.findViewById<ImageView>(R.id.imageView2)
                    if (imageView2 != null) {
                        id = R.id.textView2
                        val textView2 = view.findViewById<TextView>(R.id.textView2)
                        if (textView2 != null) {
                            return@lazy ItemBinding(
                                view as ConstraintLayout,
                                closeButton,
                                checkBox,
                                container,
                                imageView2,
                                textView2
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The inflater and container are unused; the view comes from the lazy binding, which is
     * inflated with a null parent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Обробник натискання кнопки повернтання
        binding.closeButton.setOnClickListener(AboutBackClickListener(this))
        // Ініціалізація банеру
        val banner = binding.container
        setupBanner(banner)
        // Обробник натискання чекбоксу
        binding.checkBox.setOnCheckedChangeListener(AboutCheckListener(this))
        // Устаноаленя початкового стану
        binding.checkBox.isChecked = (requireActivity() as MainActivity).adsOptionChecked
        // The check listener was attached before isChecked was assigned, so AboutCheckListener
        // also runs whenever that assignment changes the box's state; the cast throws if the host
        // activity is not MainActivity.
        return binding.root
    }
}
