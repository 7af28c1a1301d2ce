package stability;

import descriptors.CallableDescriptor;

/**
 * Callable member that also exposes its serialized metadata through MetadataSource.
 */
public interface MemberDescriptor extends CallableDescriptor, MetadataSource {
}
