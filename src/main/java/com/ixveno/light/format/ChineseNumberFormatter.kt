/*
 * Spells an Int in Chinese numerals, walking its decimal digits from the highest and appending
 * each digit with its place unit, while zero runs fold into one 零.
 */
package com.ixveno.light.format

object ChineseNumberFormatter {
    fun numberToChinese(number: Int):String {
        val num = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        val unit = arrayOf("", "十", "百", "千", "万", "十", "百", "千", "亿", "十")

        val minus = if(number < 0) {
            "负"
        }else{
            ""
        }

        val n = if(number < 0) {
            number * -1
        }else{
            number
        }

        val sb = StringBuilder(minus)
        val s = n.toString() // 转为字符串，便于对每位数进行处理
        val len = s.length // 这个数字的位长
        val nums = s.toCharArray() // 转为字符数组
        for (i in 0 until len) { // 从最高位到最低位循环
            // u counts places from the right, so unit[u - 1] picks the place name; in 10500 (len
            // 5) the first digit gets u = 5, which is 万.
            val u = len - i // 位权
            val cn = nums[i] - '0' // 取出这个位的值
            if (cn != 0) { // 如果该位不为零
                sb.append(num[cn]) // 取出对应的汉字数字
                sb.append(unit[u - 1]) // 取出对应位权的汉字
            } else { // 如果该位为零，相应的位权汉字不需要写出，但需要写有必要的〇（一般出现到〇结束，除了末尾；并且多个〇出现只写一个〇；它们连续出现，只能在万、亿这样的数名出现）
                if (sb.toString().endsWith(num[0])) {// 当前所在位为0，前一位也为0时，不再写零
                    // u % 4 == 1 marks the ones, 万 and 亿 places; at u = 1 the unit is empty, so
                    // 100 drops its trailing 零 and ends as 一百.
                    if (u % 4 == 1) {
                        // 位于万、亿等位时，去掉末尾的零并写上该位权
                        sb.deleteCharAt(sb.length - 1)
                        sb.append(unit[u - 1])
                    }
                } else { // 当前所在位为0，前一位不为0时，需要用汉字写上“零”
                    sb.append(if (u % 4 == 1 && i > 0) unit[u - 1] else num[0])
                }
            }
        }
        return sb.toString()
    }
}
