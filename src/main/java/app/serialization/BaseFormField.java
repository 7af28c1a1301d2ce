/*
 * Abstract type that extends the model base class and adds no members.
 */
package app.serialization;

public abstract class BaseFormField extends model.BaseModel {
}
