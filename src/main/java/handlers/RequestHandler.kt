package handlers

import requests.HandlerRequest

/** Answers a request; PluginCallbackAdapter answers every one with the shared DefaultResponse. */
interface RequestHandler {
    fun handle(request: HandlerRequest): Any
}
