/*
 * Function member contract adding a suspend flag, an ordered parameter list, a return type and an
 * extension receiver.
 */
package kotlin.metadata.model;

import java.util.List;

public interface FunctionLike extends MemberHolder, Parameterizable {

    boolean isSuspend();


    List getValueParameters();

    TypeRef getReturnType();

    ReceiverLike getExtensionReceiver();
}
