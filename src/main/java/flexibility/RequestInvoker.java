package flexibility;

import com.privelio.sdk.axhttp.retrofit.a_2;

import descriptors.ClassifierDescriptor;
import descriptors.TypeParameter;

import kotlin.jvm.functions.Function0;

import logging.LiveAudienceLogger;

import rules.AppListRules;

import typemodel.FieldOption;
import typemodel.TypeSource;

/**
 * Deferred resolution: each invoke reads the classifier and the rules flag again, so the result
 * follows their state at call time.
 */
public final class RequestInvoker implements Function0 {
    public final a_2 service;
    public final TypeParameter source;
    public final ResolveAttributes cacheKey;
    public final TypeSource typeSource;
    public final AppListRules options;

    public RequestInvoker(a_2 service, TypeParameter source, ResolveAttributes cacheKey, TypeSource typeSource, AppListRules options) {
        this.service = service;
        this.source = source;
        this.cacheKey = cacheKey;
        this.typeSource = typeSource;
        this.options = options;
    }

    @Override
    public Object invoke() {
        FieldOption classifierType;
        // Throws ClassCastException unless the service's d field holds a LiveAudienceLogger.
        LiveAudienceLogger logger = (LiveAudienceLogger) this.service.d;
        TypeParameter typeParameter = this.source;
        ClassifierDescriptor classifierDescriptor = this.typeSource.getClassifier();
        // A missing classifier is not an error; null goes in as the type.
        if (classifierDescriptor != null) {
            classifierType = classifierDescriptor.getType();
        } else {
            classifierType = null;
        }
        // Copies the attributes, first with the classifier's type, then with the rules flag.
        ResolveAttributes cacheKey = ResolveAttributes.copy(ResolveAttributes.copy(this.cacheKey, null, false, null, classifierType, 31), null, this.options.isEnabled(), null, null, 59);
        return logger.resolve(typeParameter, cacheKey);
    }

}
