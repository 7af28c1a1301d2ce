package app.form

/** What a select field tells its form (the keyboard's action, its focus, what is picked): its rendering's callbacks. */
typealias FieldCallbacks = ChoiceFieldRendering
