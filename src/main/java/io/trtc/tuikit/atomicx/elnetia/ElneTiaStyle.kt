package io.trtc.tuikit.atomicx.elnetia

/**
 * Album picker visual style
 */
enum class ElneTiaStyle {
    /** WeChat-like style */
    LIKE_WECHAT,
    /** WhatsApp-like style */
    LIKE_WHATSAPP
}
