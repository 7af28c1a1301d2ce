package model

/** The empty model that DispatchHandler kind 7 starts with; nothing reads it yet. */
class DefaultModel
