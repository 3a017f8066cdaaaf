package unnamed;

import kotlin.Unit;

/**
 * A bound reference to a one-argument method, as a callback: the receiver, the owner class, the
 * method's name and signature, and its flags. Kind 11 is ChannelHolder.success.
 */
public final class MethodReference implements PermissionsCallback {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            default:
                ((ChannelHolder) receiver).success(value);
                return Unit.INSTANCE;
        }
    }
}
