package zendesk.android

/** How the user of this device is known: logged in with a JWT, or anonymous. */
sealed class AuthenticationType {
  object Jwt : AuthenticationType()
  object Anonymous : AuthenticationType()
}
