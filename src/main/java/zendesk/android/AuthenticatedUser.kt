/*
 * Holds a user's id, optional external id and authentication type, and prints itself labelled
 * ZendeskUser.
 */
package zendesk.android

data class AuthenticatedUser(val id: String, val externalId: String?, val authenticationType: AuthenticationType) {
  override fun toString(): String {
    return "ZendeskUser(id=$id, externalId=$externalId, authenticationType=$authenticationType)"
  }
}
