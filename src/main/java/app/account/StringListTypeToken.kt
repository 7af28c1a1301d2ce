package app.account

import com.google.gson.reflect.TypeToken

/**
 * 用于收藏列表 JSON 与 Gson 映射的类型令牌。
 */
class StringListTypeToken : TypeToken<MutableList<String>>()
