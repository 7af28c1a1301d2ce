package app.bridge3

/**
 * K线画中画快照数据结构
 */
data class KlinePipSnapshot(
    /** 标题 */
    val title: String,
    
    /** 最新价格式化字符串 */
    val lastPrice: String?,
    
    /** 涨跌幅 */
    val changePercent: String?,
    
    /** 趋势颜色 */
    val trendColor: Long,
    
    /** 最高价 */
    val highPrice: String?,
    
    /** 最低价 */
    val lowPrice: String?,
    
    /** 起始时间标签 */
    val startTimeLabel: String?,
    
    /** 结束时间标签 */
    val endTimeLabel: String?,
    
    /** 开盘价序列 */
    val opens: List<Double>,
    
    /** 最高价序列 */
    val highs: List<Double>,
    
    /** 最低价序列 */
    val lows: List<Double>,
    
    /** 收盘价序列 */
    val closes: List<Double>,
    
    /** 上涨颜色 */
    val riseColor: Long,
    
    /** 下跌颜色 */
    val fallColor: Long,
    
    /** 画布背景*/
    val backgroundColor: Long,
    
    /** 文字颜色*/
    val textPrimaryColor: Long,
    
    /** 文字副色（次级信息）*/
    val textSecondaryColor: Long
) {
    /** 转换为List<Any?>
     * 字段:
     * 0: title String
     * 1: lastPrice String 
     * 2: changePercent String
     * 3: trendColor Long
     * 4: highPrice String
     * 5: lowPrice String
     * 6: startTimeLabel String
     * 7: endTimeLabel String
     * 8: opens List<Double >
     * 9: highs List<Double>
     * 10: lows List<Double>
     * 11: closes List<Double>
     * 12：riseColor Long
     * 13：fallColor Long
     * 14：backgroundColor Long
     * 15: textPrimaryColor Long
     * 16：textSecondaryColor Long
     * */
    fun toList(): List<Any?> = listOf(
        title,
        lastPrice,
        changePercent,
        trendColor,
        highPrice,
        lowPrice,
        startTimeLabel,
        endTimeLabel,
        opens,
        highs,
        lows,
        closes,
        riseColor,
        fallColor,
        backgroundColor,
        textPrimaryColor,
        textSecondaryColor
    )
}
