package z2

/**
 * The BelteVikApi Pigeon host API (crypto_bridge) that BelteVikSetup serves; FlutterBridge implements
 * it. Its handlers do the work themselves, so no member is called on it.
 */
interface c_2
