/*
 * Routes hybrid search requests by name to a SearchStore. Untyped params are turned into a keyword
 * list, a SearchOption or a SearchType. The store is then called with a completion handler built
 * from the request and callback. Missing or unreadable options and types are replaced by defaults,
 * and unknown API names are answered with failure code 6017 without touching the store.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.search.SearchOption
import io.trtc.tuikit.atomicxcore.api.search.SearchStore
import io.trtc.tuikit.atomicxcore.api.search.SearchType
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

class SearchAPI {

    fun callAPI(store: SearchStore, request: HybridRequest, callback: (String) -> Unit) {
        when (request.api) {
            "search" -> search(store, request, callback)
            "searchMore" -> searchMore(store, request, callback)
            else -> callback(
                chatFailure(
                    request,
                    6017,
                    "Unknown api: " + request.api + " in Search"
                )
            )
        }
    }

    private fun parseSearchOption(value: Any?): SearchOption? {
        return when (value) {
            is Map<*, *> -> {
                val json = sharedGson.toJson(value)
                try { sharedGson.fromJson(json, SearchOption::class.java) } catch (_: Exception) { null }
            }
            is String -> try { sharedGson.fromJson(value, SearchOption::class.java) } catch (_: Exception) { null }
            else -> null
        }
    }

    /**
     * Accepts a number, a numeric string, or a map whose "value" is a number or numeric string,
     * e.g. {"value": "2"} gives SearchType(2); the integer is not checked against known types.
     */
    private fun parseSearchType(value: Any?): SearchType? {
        val intValue = when (value) {
            is Number -> value.toInt()
            is String -> value.toIntOrNull()
            is Map<*, *> -> (value["value"] as? Number)?.toInt() ?: (value["value"] as? String)?.toIntOrNull()
            else -> null
        } ?: return null
        return SearchType(intValue)
    }

    /**
     * List elements that are not strings are dropped, e.g. ["a", 3] gives ["a"]; a plain string is
     * read as a JSON array.
     */
    private fun parseStringList(value: Any?): List<String> {
        return when (value) {
            is List<*> -> value.mapNotNull { it as? String }
            is String -> sharedGson.fromJson(value, Array<String>::class.java)?.toList().orEmpty()
            else -> emptyList()
        }
    }

    private fun search(store: SearchStore, request: HybridRequest, callback: (String) -> Unit) {
        val keywordList = parseStringList(request.params?.get("keywordList"))
        // An absent or unparsable option falls back to a default SearchOption; the keyword list
        // may be empty.
        val option = parseSearchOption(request.params?.get("option")) ?: SearchOption()
        store.search(keywordList, option, chatCompletionHandler(request, callback))
    }

    private fun searchMore(store: SearchStore, request: HybridRequest, callback: (String) -> Unit) {
        // Without a readable searchType, the Friend type is used.
        val searchType = parseSearchType(request.params?.get("searchType"))
            ?: SearchType(SearchType.Friend.value)
        store.searchMore(searchType, chatCompletionHandler(request, callback))
    }
}
