// Stand-in for the help center SDK ("guide kit") that the messaging SDK's article viewer calls, which
// can't be had here: it tells help center article links apart and fetches an article and its
// attachments from the help center's REST API of the link's host. The README names it.
package guidekit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/** The article is only for signed-in help center users. */
class RestrictedArticleException(message: String) : Exception(message)

/** A help center article link: {domain}/hc/{locale}/articles/{articleId}-{slug}. */
data class ArticleUrl(val articleId: Long, val locale: String, val domain: String) {
    companion object {
        private val PATH = Regex("^/hc/(?:([A-Za-z]{2}(?:-[A-Za-z]{2})?)/)?articles/(\\d+)")

        /** The parts of an article link; IllegalArgumentException for any other link. */
        fun parse(url: String): ArticleUrl {
            val http = url.toHttpUrlOrNull() ?: throw IllegalArgumentException("not a link: $url")
            val match = PATH.find(http.encodedPath) ?: throw IllegalArgumentException("not an article link: $url")
            val port = if (http.port == okhttp3.HttpUrl.defaultPort(http.scheme)) "" else ":${http.port}"
            return ArticleUrl(match.groupValues[2].toLong(), match.groupValues[1].ifEmpty { "en-us" }.lowercase(), "${http.scheme}://${http.host}$port")
        }
    }
}

class ArticleAttachmentInfo(val id: Long, val fileName: String, val contentUrl: String, val contentType: String, val size: Long)

class Article(val title: String?, val htmlContent: String?, val locale: String?, val articleAttachments: List<ArticleAttachmentInfo>)

class GuideKit(private val client: OkHttpClient = OkHttpClient()) {
    private val json = Json { ignoreUnknownKeys = true }

    fun isValidUrl(url: String): Boolean = runCatching { ArticleUrl.parse(url) }.isSuccess

    /** The article [articleId] of the help center that [url] points at, in [locale], with its attachments. */
    suspend fun fetchArticle(articleId: Long, url: String, locale: String): Result<Article> = withContext(Dispatchers.IO) {
        runCatching {
            val base = "${ArticleUrl.parse(url).domain}/api/v2/help_center/$locale/articles/$articleId"
            val article = get("$base.json")["article"]!!.jsonObject
            val attachments = get("$base/attachments.json")["article_attachments"]!!.jsonArray.map {
                val a = it.jsonObject
                ArticleAttachmentInfo(a["id"]!!.jsonPrimitive.long, a.str("file_name"), a.str("content_url"), a.str("content_type"), a["size"]?.jsonPrimitive?.longOrNull ?: 0)
            }
            Article(article.str("title"), article.str("body"), article.str("locale"), attachments)
        }
    }

    private fun JsonObject.str(key: String) = this[key]?.jsonPrimitive?.content.orEmpty()

    private fun get(url: String): JsonObject = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
        when {
            response.code == 401 || response.code == 403 -> throw RestrictedArticleException("article needs sign-in: $url")
            !response.isSuccessful -> throw IllegalStateException("HTTP ${response.code} for $url")
        }
        json.parseToJsonElement(response.body!!.string()).jsonObject
    }
}
