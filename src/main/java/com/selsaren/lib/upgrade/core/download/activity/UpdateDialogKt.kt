/*
 * Compose UI for an app-update dialog: a fixed-width 306dp card with a header image overlapping
 * its top edge, a title and description, and then either download progress or an action button.
 * UpdateDialog builds the frame and passes its callbacks and the current DownloadStatus down to
 * UpdateDialogContent. That status decides what the user sees: start and downloading states show
 * UpdateDialogProgress, and any other state shows a button that either installs a downloaded file
 * or calls onUpdate. The dismiss controls (the close icon and the "later" button) both depend on
 * the single flag apkInfo.jumpInstallPage.
 */
package com.selsaren.lib.upgrade.core.download.activity

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import status.DownloadStatus
import app.player.state.DownloadingStatus
import app.player.state.FileState
import app.player.state.StartState

import com.selsaren.lib.upgrade.core.R
import com.selsaren.lib.upgrade.core.api.ApkInfo

import progress.CustomLinearProgressIndicator

import java.util.Locale

/**
 * Styling constants shared by the composables below, so changing one restyles the card, both
 * button variants and the progress track together.
 */
private val DialogShape = RoundedCornerShape(24.dp)
private val ButtonShape = RoundedCornerShape(12.dp)
private val DialogSurface = Color(0xE615151A)
private val DescriptionColor = Color.White.copy(alpha = 0.70f)
private val ButtonBorder = Color(0xFFD3DEFF).copy(alpha = 0.1804f)
private val ProgressTrack = Color.White.copy(alpha = 0.12f)
private val ActionTextColor = Color(0xFFD6DFFF).copy(alpha = 0.2157f)

/**
 * The Box stacks the card column and the header image. Because the Image is declared after the
 * Column, it is drawn on top of the Surface.
 */
@Composable
fun UpdateDialog(
    apkInfo: ApkInfo,
    downloadStatus: DownloadStatus,
    message: String?,
    onCancel: () -> Unit,
    onUpdate: () -> Unit,
    onInstall: (String) -> Unit
) {
    // When jumpInstallPage is true, both the close icon and the "later" button are hidden, so the
    // only control left is the action button or progress bar.
    val showCloseButton = !apkInfo.jumpInstallPage
    Box(
        modifier = Modifier
            .width(306.dp)
            .wrapContentHeight(),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier.width(306.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Surface(
                modifier = Modifier
                    .width(306.dp),
                shape = DialogShape,
                color = DialogSurface,
                tonalElevation = 0.dp,
                shadowElevation = 2.dp
            ) {
                UpdateDialogContent(
                    apkInfo = apkInfo,
                    downloadStatus = downloadStatus,
                    message = message,
                    onUpdate = onUpdate,
                    onInstall = onInstall,
                    showLaterButton = showCloseButton,
                    onCancel = onCancel
                )
            }
            // The close icon sits below the card, outside the Surface, 20dp under it.
            if (showCloseButton) {
                Spacer(modifier = Modifier.height(20.dp))
                UpdateDialogCloseButton(onCancel = onCancel)
            }
        }
        // With a size of 116dp and a y offset of -41dp, the image sticks 41dp above the Box and
        // reaches 75dp into the card. The content's 72dp top padding is what keeps the title below
        // it.
        Image(
            painter = painterResource(R.mipmap.ic_update_apk_dialog_header),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = (-41).dp)
                .size(116.dp),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Title, description, then either the download progress or the confirm button; the "later" button
 * shows only when the update is optional. Once the file is downloaded, confirm installs it.
 */
@Composable
fun UpdateDialogContent(
    apkInfo: ApkInfo,
    downloadStatus: DownloadStatus,
    message: String?,
    onUpdate: () -> Unit,
    onInstall: (String) -> Unit,
    showLaterButton: Boolean,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier.padding(start = 20.dp, top = 72.dp, end = 20.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "${stringResource(R.string.update)} ${apkInfo.apkVersionName}",
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.W600
        )
        Spacer(modifier = Modifier.height(12.dp))
        // A null description becomes an empty Text, so the layout and spacing stay the same.
        UpdateDialogDescription(apkInfo.apkDescription.orEmpty())
        Spacer(modifier = Modifier.height(20.dp))
        // While the state is StartState or DownloadingStatus, no button is shown, so onUpdate
        // cannot be triggered again mid-download. Every other status, including FileState, falls
        // through to the action button.
        if (downloadStatus is StartState || downloadStatus is DownloadingStatus) {
            UpdateDialogProgress(downloadStatus)
        } else {
            // The label comes from message, and a null message gives an empty button. On click, an
            // as? cast checks for a FileState with a non-null file. If found, onInstall receives
            // its absolute path; otherwise onUpdate is called, for example to start or retry the
            // download.
            UpdateDialogActionButton(
                text = message.orEmpty(),
                filled = true,
                onClick = {
                    val file = (downloadStatus as? FileState)?.file
                    if (file != null) onInstall(file.absolutePath) else onUpdate()
                }
            )
        }
        // The outlined "later" button always comes last, below either the progress or the action
        // button.
        if (showLaterButton) {
            Spacer(modifier = Modifier.height(12.dp))
            UpdateDialogActionButton(
                text = stringResource(R.string.not_updating),
                filled = false,
                onClick = onCancel
            )
        }
    }
}

/**
 * The icon's contentDescription reuses the not_updating string, so accessibility services announce
 * it the same way as the "later" button.
 */
@Composable
fun UpdateDialogCloseButton(onCancel: () -> Unit) {
    Image(
        painter = painterResource(com.selsaren.lib.upgrade.core.R.drawable.ic_update_dialog_close),
        contentDescription = stringResource(R.string.not_updating),
        modifier = Modifier
            .size(24.dp)
            .clickable(
                role = Role.Button,
                onClick = onCancel
            )
    )
}

@Composable
fun UpdateDialogDescription(message: String) {
    Text(
        text = message,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        color = DescriptionColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Start,
        lineHeight = 14.sp
    )
}

/**
 * The label is chosen in order. First, a known progress fraction shows as a truncated percentage:
 * 0.456 gives 45%. Otherwise, a positive downloadedBytes shows as megabytes: 3_145_728 bytes gives
 * "3.0 MB". In every other case, such as StartState or zero bytes, the label is empty.
 */
@Composable
fun UpdateDialogProgress(downloadStatus: DownloadStatus) {
    val progress = (downloadStatus as? DownloadingStatus)?.progress
    val progressText = when {
        progress != null -> "${(progress * 100).toInt()}%"
        downloadStatus is DownloadingStatus && downloadStatus.downloadedBytes > 0L -> {
            val downloadedMb = downloadStatus.downloadedBytes / 1024f / 1024f
            // Locale.US keeps the decimal separator a period whatever the device locale is.
            String.format(Locale.US, "%.1f MB", downloadedMb)
        }

        else -> ""
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = progressText,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            lineHeight = 20.sp
        )
        Spacer(modifier = Modifier.height(8.dp))
        // A known progress value draws the determinate custom bar. A null progress falls back to
        // the indeterminate Material3 bar, which is clipped by hand to the same 4dp corner radius.
        if (progress != null) {
            // The animation smooths the bar between successive progress values instead of letting
            // it jump on each status update.
            val animatedProgress by animateFloatAsState(
                targetValue = progress,
                label = "upgradeProgress"
            )
            CustomLinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp),
                progress = animatedProgress,
                backgroundColor = ProgressTrack,
                progressColor = Color.White,
                cornerRadius = 4.dp
            )
        } else {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(RoundedCornerShape(4.dp)),
                color = Color.White,
                trackColor = ProgressTrack
            )
        }
    }
}

/**
 * A filled button is white with black text; an unfilled one is transparent with a 1dp border and
 * faint text. The clip comes before the background so the fill follows the rounded shape, and
 * clickable is applied last so the ripple stays inside the clipped area.
 */
@Composable
fun UpdateDialogActionButton(
    text: String,
    filled: Boolean,
    onClick: () -> Unit
) {
    val shape = ButtonShape
    val baseModifier = Modifier
        .fillMaxWidth()
        .height(40.dp)
        .clip(shape)
        .background(if (filled) Color.White else Color.Transparent)
    // Only the unfilled variant gets a border. It uses the same shape, so the outline matches the
    // clip.
    val buttonModifier = if (filled) {
        baseModifier
    } else {
        baseModifier.border(width = 1.dp, color = ButtonBorder, shape = shape)
    }
    Box(
        modifier = buttonModifier.clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (filled) Color.Black else ActionTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            textAlign = TextAlign.Center
        )
    }
}
