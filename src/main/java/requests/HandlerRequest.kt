package requests

/** A request handed to a handlers.RequestHandler; the handlers read nothing from it. */
class HandlerRequest
