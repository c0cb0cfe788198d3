/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the launching Intent, starting at
 * a chosen index and keeping an "n/total" counter in step with the page. The companion start packs
 * the index and list into extras. onCreate sets the binding and then calls setupUI, which reads
 * the extras back, hands the list to ImageCarousalAdapter and wires the page callback and the
 * share and exit buttons.
 */
package com.telnolix.popyard.space

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import com.telnolix.popyard.space.databinding.ActivityImageCarousalBinding

import java.util.ArrayList

class ImageCarousalActivity : AppCompatActivity() {
    lateinit var binding: ActivityImageCarousalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_carousal)
        setupUI()
    }

    private fun setupUI() {
        // Falls back to 0 when the launching Intent has no such extra.
        val currentPosition = intent.getIntExtra("currentPosition", 0)
        // A missing list becomes empty, so the counter then reads "1/0" and the share button does
        // nothing, because getOrNull returns null.
        val images = intent.getStringArrayListExtra("images") ?: arrayListOf()
        // The counter is 1-based: index 2 of 5 images shows "3/5". The label is set here because
        // the page callback is registered only after the jump below.
        binding.numberTextView.text = "${currentPosition + 1}/${images.size}"
        binding.imageViewPager2.adapter = ImageCarousalAdapter(images)
        // Passing false jumps straight to the page instead of animating through the earlier pages.
        binding.imageViewPager2.setCurrentItem(currentPosition, false)
        // 注册页面变化监听
        binding.imageViewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 当页面被选中时，更新页码
                val currentPagePosition = position + 1
                binding.numberTextView.text = "${currentPagePosition}/${images.size}"
            }
        })
        binding.shareButton.setOnClickListener {
            // Shares the image shown as a text link, as CollectAndShare.share does for items.
            images.getOrNull(binding.imageViewPager2.currentItem)?.let {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, it)
                startActivity(shareIntent)
            }
        }
        binding.exitButton.setOnClickListener {
            finish()
        }
    }

    companion object {
        const val TAG = "ImageCarousalActivity"
        fun start(context: Context, currentPosition: Int, images: List<String>) {
            val intent = Intent(context, ImageCarousalActivity::class.java)
            intent.putExtra("currentPosition", currentPosition)
            // The list is copied into an ArrayList because putStringArrayListExtra only accepts
            // that type.
            intent.putStringArrayListExtra("images", ArrayList(images))
            context.startActivity(intent)
        }
    }
}
