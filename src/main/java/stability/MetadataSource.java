package stability;

import descriptors.Declaration;
import descriptors.MemberDeclaration;

import kotlin.reflect.jvm.internal.impl.protobuf.z_2;

import metadata.NameLookup;

import types.TypeList;

/**
 * Declaration carrying its proto, name lookup, name provider and type table.
 */
public interface MetadataSource extends Declaration, MemberDeclaration {
    z_2 getProto();

    NameLookup getNameLookup();

    NameProvider getNameProvider();

    TypeList getTypeTable();
}
