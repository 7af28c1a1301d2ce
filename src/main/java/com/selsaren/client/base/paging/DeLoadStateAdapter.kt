/*
 * Header or footer row for a paged list that shows a progress bar while loading and, on error, the
 * error message and a retry button that calls the retry function passed in.
 */
package com.selsaren.client.base.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.selsaren.client.base.R
import com.selsaren.client.base.databinding.NetworkStateItemBinding

class DeLoadStateAdapter(val retry: () -> Unit) : LoadStateAdapter<ViewHolder>() {

    /**
     * Under LoadStateAdapter's default, rows exist only for Loading and Error; a NotLoading state
     * would hide all three views.
     */
    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        // The cast holds because onCreateViewHolder only creates NetworkStateItemViewHolder.
        holder as NetworkStateItemViewHolder
        val errorMsg = holder.errorMsg
        val progressBar = holder.progressBar
        progressBar.isVisible = loadState is LoadState.Loading
        val retryButton = holder.retryButton
        retryButton.isVisible = loadState is LoadState.Error
        val errorState = loadState as? LoadState.Error
        // A null or blank message hides the text view, so an error without a message shows only
        // the retry button.
        errorMsg.isVisible = !errorState?.error?.message.isNullOrBlank()
        errorMsg.text = (loadState as? LoadState.Error)?.error?.message
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        // The retry button runs the adapter's retry, e.g. the paging adapter's retry of the failed load.
        return NetworkStateItemViewHolder(parent) { retry() }
    }

    inner class NetworkStateItemViewHolder(parent: ViewGroup, val retryCallback: () -> Unit) :
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.network_state_item, parent, false)) {
        private val binding = NetworkStateItemBinding.bind(itemView)
        val progressBar: ProgressBar = binding.progressBar
        /**
         * The click listener is set once per holder when it is created, not on each bind.
         */
        val retryButton: Button = binding.retryButton.apply { setOnClickListener { retryCallback.invoke() } }
        val errorMsg: TextView = binding.errorMsg
    }

}
