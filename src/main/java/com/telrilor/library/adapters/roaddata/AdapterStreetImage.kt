/*
 * Supplies the pages for the full screen street view pager. Each page shows one image, fitted to
 * the view with zoom turned off, and a date label. Items are read by position from the list passed
 * in.
 */
package com.telrilor.library.adapters.roaddata

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrilor.library.R
import com.telrilor.library.customview.TouchImageView
import com.telrilor.library.databinding.ItemStreetImageBinding
import com.telrilor.library.model.response.roaddata.TripDetailData.StreetViewImagesElement
import com.telrilor.library.utils.has
import com.telrilor.library.utils.loadImage

class AdapterStreetImage(
    private val context: Context, private var streetViewList: ArrayList<StreetViewImagesElement>
) :
    RecyclerView.Adapter<AdapterStreetImage.ImageVH>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageVH {
        val binding =
            ItemStreetImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageVH(binding)
    }


    override fun getItemCount(): Int {
        return streetViewList.size
    }

    override fun onBindViewHolder(holder: ImageVH, position: Int) {
        // A row is bound only when has(position) is true; otherwise the holder keeps what it last
        // showed.
        if (streetViewList.has(position)) {
            holder.setData(streetViewList[position])
        }
    }

    /**
     * Inner, so it can use the adapter's context to load images and read strings.
     */
    inner class ImageVH(binding: ItemStreetImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val ivMedia: TouchImageView = binding.ivMedia
        private val tvDate: TextView = binding.tvDate

        fun setData(item: StreetViewImagesElement) {
            // Zoom and scale type are reset on every bind rather than once per holder.
            ivMedia.setZoomEnabled(false)
            ivMedia.scaleType = ImageView.ScaleType.FIT_CENTER
            context.loadImage(item.issueImage, ivMedia)
            // The label is the string resource, then a space, then issueDateTime exactly as
            // received, with no formatting.
            tvDate.text = context.getString(R.string.txt_date_colon) + " " + item.issueDateTime
        }
    }

}
