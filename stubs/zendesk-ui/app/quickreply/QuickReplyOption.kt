// Stands in for the Zendesk UI library's quick reply option (the library is not served): the id and
// text of one reply a message offers.
package app.quickreply

data class QuickReplyOption(val id: String, val text: String)
