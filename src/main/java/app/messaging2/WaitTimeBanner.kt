/*
 * Draws a queue wait-time banner in Compose, or nothing at all for a hidden banner type. For a
 * QueuedState it turns a response-time range in seconds into a wait-time descriptor, picking days,
 * hours or minutes. It formats that descriptor into the top line and the queue position into a
 * pluralized bottom line. Any other visible type gets two fixed string resources instead. Each
 * line is drawn by WaitTimeText, which puts a ClockIcon in front of the text, and focus changes on
 * the banner are passed to the caller through onFocusChange.
 */
package app.messaging2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import zendesk.ui.android.R
import app.util.floatResources
import app.messaging2.BannerType
import app.messaging2.HiddenBannerType
import app.messaging2.QueuedState
import app.messaging2.WaitTimeAboutDays
import app.messaging2.WaitTimeAboutHours
import app.messaging2.WaitTimeAboutMinute
import app.messaging2.WaitTimeAboutMinutes
import app.messaging2.WaitTimeDailyRange
import app.messaging2.WaitTimeHourlyRange
import app.messaging2.WaitTimeMinuteRange
import app.messaging2.WaitTimeWithinDays
import app.messaging2.WaitTimeWithinHours
import app.messaging2.WaitTimeWithinMinute
import app.messaging2.WaitTimeWithinMinutes

/**
 * Draws a clock drawable tinted with the given color, with its aspect ratio read as a float
 * resource. Its contentDescription is null because the surrounding text already sets the
 * description.
 */
@Composable
internal fun ClockIcon(color: Color) {
    val aspectRatioResource = R.dimen.zuia_wait_time_banner_icon_aspect_ratio.floatResources()

    Icon(
        painterResource(R.drawable.zuia_ic_clock),
        contentDescription = null,
        modifier = Modifier
            .aspectRatio(aspectRatioResource),
        tint = color,
    )
}

@ExperimentalComposeUiApi
@Composable
internal fun WaitTimeBanner(
    type: BannerType,
    iconColor: Color,
    borderColor: Color,
    highlightBorderColor: Color,
    textColor: Color,
    subtitleColor: Color,
    backgroundColor: Color,
    isHighlighted: Boolean,
    onFocusChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // A HiddenBannerType emits no composable, so the banner takes no space in the layout.
    when (type) {
        is HiddenBannerType -> Unit
        else -> {
            val bannerShape = RoundedCornerShape(dimensionResource(R.dimen.zuia_wait_time_banner_border_radius))
            // When highlighted, the border uses the standard border width and the highlight color.
            // Otherwise it uses the thinner divider size and borderColor, with its alpha replaced
            // by a float resource.
            val borderModifier =
                if (isHighlighted) {
                    val borderWidth = dimensionResource(R.dimen.zuia_border_width)
                    Modifier.border(BorderStroke(borderWidth, highlightBorderColor), shape = bannerShape)
                } else {
                    val dividerSize = dimensionResource(R.dimen.zuia_divider_size)
                    Modifier.border(
                        BorderStroke(
                            dividerSize,
                            borderColor.copy(alpha = R.dimen.zuia_wait_time_banner_border_alpha.floatResources())
                        ),
                        shape = bannerShape
                    )
                }

            // These are defaults only, because both branches of the following when assign all four
            // values.
            var shouldShowTop = false
            var shouldShowBottom = false
            var topBannerText = ""
            var bottomBannerText = ""

            when (type) {
                is QueuedState -> {
                    shouldShowTop = type.shouldShowResponseTime
                    shouldShowBottom = type.shouldShowQueue

                    // Larger bound first, smaller bound second
                    val responseTimeRange = type.responseTime
                    // Orders the pair so the first value is the larger bound, whichever field
                    // holds it. For example, lower 600 and upper 300 give upperResponseSec 600 and
                    // lowerResponseSec 300.
                    val (upperResponseSec, lowerResponseSec) =
                        if (responseTimeRange.lower > responseTimeRange.upper) {
                            responseTimeRange.lower to responseTimeRange.upper
                        } else {
                            responseTimeRange.upper to responseTimeRange.lower
                        }
                    // The upper bound is rounded up and the lower bound rounded down at every
                    // step, so the shown range never gets narrower. Each unit is derived from the
                    // already rounded smaller unit. For example, 5400 and 3000 seconds give upper
                    // 90 min, 2 h, 1 day and lower 50 min, 0 h, 0 days.
                    val upperMin = ceil(upperResponseSec / 60.0).toInt()
                    val lowerMin = floor(lowerResponseSec / 60.0).toInt()
                    val upperHrs = ceil(upperMin / 60.0).toInt()
                    val lowerHrs = floor(lowerMin / 60.0).toInt()
                    val upperDays = ceil(upperHrs / 24.0).toInt()
                    val lowerDays = floor(lowerHrs / 24.0).toInt()

                    // The unit is chosen from the upper bound alone, and each threshold is a
                    // strict greater-than. Exactly 3600 seconds therefore falls into the minutes
                    // branch as 60 minutes. With the example above, 5400 > 3600 and lowerHrs is 0,
                    // so the result is WaitTimeWithinHours(2).
                    val responseTime = when {
                        // More than 86400 seconds. A lower bound under one day gives a "within"
                        // form, equal day counts give an "about" form, and anything else gives a
                        // range.
                        upperResponseSec > (24.hours).inWholeSeconds -> when {
                            lowerDays < 1 -> WaitTimeWithinDays(upperDays)
                            upperDays == lowerDays -> WaitTimeAboutDays(upperDays)
                            else -> WaitTimeDailyRange(lowerDays, upperDays)
                        }
                        upperResponseSec > (1.hours).inWholeSeconds -> when {
                            lowerHrs < 1 -> WaitTimeWithinHours(upperHrs)
                            upperHrs == lowerHrs -> WaitTimeAboutHours(upperHrs)
                            else -> WaitTimeHourlyRange(lowerHrs, upperHrs)
                        }
                        // Between 61 and 3600 seconds the same within / about / range choice is
                        // made in minutes.
                        upperResponseSec > (1.minutes).inWholeSeconds -> when {
                            lowerMin < 1 -> WaitTimeWithinMinutes(upperMin)
                            upperMin == lowerMin -> WaitTimeAboutMinutes(upperMin)
                            else -> WaitTimeMinuteRange(lowerMin, upperMin)
                        }

                        // At 60 seconds or less, upperMin and lowerMin can both be 1 only when
                        // both bounds are exactly 60 seconds. Every other case, including a zero
                        // range, falls to WaitTimeWithinMinute.
                        upperMin == 1 && lowerMin == 1 -> WaitTimeAboutMinute(R.string.zuia_static_wait_time_banner_join_about_minute)
                        else -> WaitTimeWithinMinute(R.string.zuia_static_wait_time_banner_join_within_minute)
                    }

                    // Each descriptor supplies its own resourceId plus its bounds as format
                    // arguments. The two single-minute forms pass a fixed 1 instead.
                    topBannerText = when (responseTime) {
                        is WaitTimeAboutDays -> stringResource(responseTime.resourceId, responseTime.upperDays)
                        is WaitTimeAboutHours -> stringResource(responseTime.resourceId, responseTime.upperHours)
                        is WaitTimeAboutMinutes -> stringResource(responseTime.resourceId, responseTime.upperMinutes)

                        is WaitTimeWithinDays -> stringResource(responseTime.resourceId, responseTime.upperDays)
                        is WaitTimeWithinHours -> stringResource(responseTime.resourceId, responseTime.upperHours)
                        is WaitTimeWithinMinute -> stringResource(responseTime.resourceId, 1)
                        is WaitTimeWithinMinutes -> stringResource(responseTime.resourceId, responseTime.upperMinutes)

                        is WaitTimeAboutMinute -> stringResource(responseTime.resourceId, 1)
                        is WaitTimeDailyRange -> stringResource(responseTime.resourceId, responseTime.lowerDays, responseTime.upperDays)
                        is WaitTimeHourlyRange -> stringResource(responseTime.resourceId, responseTime.lowerHours, responseTime.upperHours)
                        is WaitTimeMinuteRange -> stringResource(responseTime.resourceId, responseTime.lowerMinutes, responseTime.upperMinutes)
                    }

                    // queuePosition is passed twice: once as the quantity that picks the plural
                    // form, and once as the format argument shown in the text.
                    bottomBannerText = pluralStringResource(
                        R.plurals.bannerQueue,
                        type.queuePosition,
                        type.queuePosition
                    )
                }
                else -> {
                    // Every visible type other than QueuedState shows both lines with these fixed
                    // strings.
                    topBannerText = stringResource(R.string.zuia_static_wait_time_banner_will_be_shortly)
                    bottomBannerText = stringResource(R.string.zuia_static_wait_time_banner_you_are_up_next)
                    shouldShowTop = true
                    shouldShowBottom = true
                }
            }
            val minHeight = dimensionResource(R.dimen.zuia_wait_time_banner_min_height)

            val horizontalPadding = dimensionResource(R.dimen.zuia_spacing_medium)

            // Modifier order matters here. The horizontal padding comes before the border, so the
            // border sits inside that margin. The clip comes after the border so the background
            // fills the rounded shape, and the inner padding comes after the background so it lies
            // inside the colored area. onFocusChanged is placed ahead of focusable so it sees that
            // node's focus state. mergeDescendants turns the whole banner into one accessibility
            // node.
            val outerModifier = modifier.then(
                Modifier
                    .defaultMinSize(
                        minHeight = minHeight,
                    )
                    .padding(horizontal = horizontalPadding)
                    .fillMaxWidth()
                    .onFocusChanged { onFocusChange(it.isFocused) }
                    .focusable()
                    .then(borderModifier)
                    .clip(bannerShape)
                    .background(backgroundColor)
                    .padding(dimensionResource(R.dimen.zuia_spacing_medium))
                    .semantics(mergeDescendants = true) {}
                    .testTag("ZUIWaitTimeBannerTag")
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = outerModifier
            ) {
                // If neither flag is set, the bordered frame is still drawn but holds no text.
                when {
                    // With both lines, only the top line gets the clock icon. The bottom line is
                    // plain centered text in the subtitle color with a reduced alpha.
                    shouldShowTop && shouldShowBottom -> {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            WaitTimeText(
                                iconColor,
                                topBannerText,
                                textColor
                            )
                            Text(
                                text = bottomBannerText,
                                color = subtitleColor.copy(
                                    alpha = R.integer.zuia_wait_time_banner_subtitle_alpha.floatResources()
                                ),
                                textAlign = TextAlign.Center,
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .semantics {
                                        // The description is set to the same string that is
                                        // displayed.
                                        this.contentDescription = bottomBannerText
                                    }
                            )
                        }
                    }
                    // Only the response-time line is shown, with the icon and the main text color.
                    shouldShowTop -> WaitTimeText(
                        iconColor,
                        topBannerText,
                        textColor,
                    )
                    // Only the queue line is shown. It gets the icon and subtitleColor at full
                    // alpha, unlike the subtitle in the two-line case.
                    shouldShowBottom -> {
                        WaitTimeText(
                            iconColor,
                            bottomBannerText,
                            subtitleColor,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a line of text with an inline clock icon placed in front of it. buildAnnotatedString
 * inserts a placeholder for the inline content id, and the inlineContent map binds that id to a
 * Placeholder sized in sp. Because of the sp sizing, the icon scales with the font size and is
 * centered vertically on the text.
 */
@Composable
private fun WaitTimeText(
    iconColor: Color,
    text: String,
    textColor: Color,
) {
    // The same key is used for the placeholder and for the map entry, so the placeholder resolves
    // to the icon. If the two keys differed, no icon would be drawn.
    val inlineIconId = "image"

    val inlineText = buildAnnotatedString {
        appendInlineContent(inlineIconId)
        append(text)
    }

    val inlineTextContent: Map<String, InlineTextContent> =
        mapOf(inlineIconId to InlineTextContent(
            Placeholder(
                width = R.dimen.zuia_wait_time_banner_icon_relative_width.floatResources().sp,
                height = R.dimen.zuia_wait_time_banner_icon_relative_height.floatResources().sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            // Composed inside the placeholder box, so its size comes from the Placeholder width
            // and height above.
            ClockIcon(iconColor)
        }
        )

    Text(
        text = inlineText,
        textAlign = TextAlign.Center,
        color = textColor,
        inlineContent = inlineTextContent,
        modifier = Modifier.semantics {
            // The description is the plain message only, without the inline icon placeholder that
            // sits in the annotated text.
            contentDescription = text
        }
    )
}
