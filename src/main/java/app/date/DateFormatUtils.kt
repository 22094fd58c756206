package app.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 返回制定格式的日期字符串
 * @param timeStamp 时间戳
 * @param format 要转换的格式
 * @param locale 地区
 */
fun convertDate2FormatStr(timeStamp: Long, format: String, locale: Locale = Locale.CHINA): String {
    // Timestamp is epoch milliseconds; a new formatter per call avoids sharing non-thread-safe
    // SimpleDateFormat.
    return SimpleDateFormat(format, locale).format(Date(timeStamp))
}
