/*
 * Builds the one reply a MessageReply gets for a finished Outcome, and the final caseIndex set in
 * the constructor chooses the branch of invoke. Each branch asks Outcome.exceptionOf about
 * outcome.value and treats a non-null throwable as failure. A recognised error type becomes its
 * code, its message and a third item. Any other throwable becomes three strings: simple class
 * name, toString text, and cause with stack trace. With no throwable, the branch sends either the
 * value cast to its expected type or just null, wrapped by ListUtils.singletonList; invoke reads
 * only its two final fields and its argument, keeping no state between calls.
 */
package unnamed;

import android.util.Log;

import java.util.List;

/**
 * Turns one finished Outcome into a reply list for callback. caseIndex picks the error type to
 * unpack and how a success value is sent. Every branch replies exactly once and then returns
 * kotlin.Unit.INSTANCE.
 */
public final class OutcomeReplier
    implements PermissionsCallback
{

    /**
     * Fixed at construction: 0 and 1 unpack SimplePlatformError, 2 to 4 unpack CodedPlatformError,
     * and 5 to 14 plus every other value unpack AuthException.
     */
    public final int caseIndex;
    /**
     * Receives every list built by invoke; it is set once in the constructor and never replaced.
     */
    public final MessageReply callback;

    /**
     * Arguments come in the opposite order to the fields: the reply target first, then the branch
     * index.
     */
    public OutcomeReplier(MessageReply replycallback, int i)
    {
        caseIndex = i;
        callback = replycallback;
    }

    /**
     * obj must be an Outcome, because any other object makes the first cast throw
     * ClassCastException before a reply is sent. Every branch that finishes returns
     * kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj)
    {
        // Assigned only on a failure path, right before the single reply that sends it.
        List list;
        Outcome outcome = (Outcome)obj;
        // caseIndex never changes, so an instance takes the same branch on every call.
        switch(caseIndex) {
            // Case 0 unpacks SimplePlatformError, and a success sends only null whatever the value
            // holds.
            case 0:
                {
                    // A non-null throwable selects the error reply; null selects the success
                    // reply.
                    Throwable throwable = Outcome.exceptionOf(outcome.value);
                    if(throwable != null)
                    {
                        if(throwable instanceof SimplePlatformError)
                        {
                            SimplePlatformError platformerror = (SimplePlatformError)throwable;
                            // A recognised error sends code and message with null in the third
                            // slot, so the list keeps the same three-item shape as the generic
                            // error list.
                            list = ListUtils.asListOrEmpty(new Object[] {
                                platformerror.code, platformerror.message, null
                            });
                        } else
                        {
                            // Worked example: an IllegalStateException with message boom and no
                            // cause gives "IllegalStateException",
                            // "java.lang.IllegalStateException: boom", and a third string made
                            // from "Cause: ", the null cause, ", Stacktrace: " and the trace text.
                            list = ListUtils.asListOrEmpty(new String[] {
                                throwable.getClass().getSimpleName(), throwable.toString(), StringFormat.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))
                            });
                        }
                        // The reply sits after the if/else, so both error shapes go through this
                        // one call.
                        callback.reply(list);
                    } else
                    {
                        // Success here is a list built from a single null, not an empty list.
                        callback.reply(ListUtils.singletonList(null));
                    }
                    return kotlin.Unit.INSTANCE;
                }

            // Case 1 also unpacks SimplePlatformError, but a success sends the value as a
            // DocumentRef.
            case 1:
                {
                    Throwable throwable = Outcome.exceptionOf(outcome.value);
                    if(throwable != null)
                    {
                        // Any throwable other than SimplePlatformError, including
                        // CodedPlatformError and AuthException, takes the generic three-string
                        // shape in this case.
                        if(throwable instanceof SimplePlatformError)
                        {
                            SimplePlatformError platformerror = (SimplePlatformError)throwable;
                            list = ListUtils.asListOrEmpty(new Object[] {
                                platformerror.code, platformerror.message, null
                            });
                        } else
                        {
                            list = ListUtils.asListOrEmpty(new String[] {
                                throwable.getClass().getSimpleName(), throwable.toString(), StringFormat.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))
                            });
                        }
                        callback.reply(list);
                    } else
                    {
                        Object value = outcome.value;
                        // An OutcomeFailure value is swapped for null before the cast; any other
                        // value that is not a DocumentRef makes the cast throw, and then no reply
                        // is sent.
                        callback.reply(ListUtils.singletonList((DocumentRef)(!(value instanceof OutcomeFailure) ? value : null)));
                    }
                    return kotlin.Unit.INSTANCE;
                }

            // Cases 2, 3 and 4 unpack CodedPlatformError and send a successful value as a List.
            case 2:
                {
                    Throwable throwable = Outcome.exceptionOf(outcome.value);
                    if(throwable != null)
                    {
                        // Here a SimplePlatformError is not recognised and falls to the generic
                        // three-string shape.
                        if(throwable instanceof CodedPlatformError)
                        {
                            CodedPlatformError platformerror = (CodedPlatformError)throwable;
                            list = ListUtils.asListOrEmpty(new Object[] {
                                platformerror.code, platformerror.message, null
                            });
                        } else
                        {
                            list = ListUtils.asListOrEmpty(new String[] {
                                throwable.getClass().getSimpleName(), throwable.toString(), StringFormat.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))
                            });
                        }
                        callback.reply(list);
                    } else
                    {
                        Object value = outcome.value;
                        // The cast is to the raw List type, so elements are not checked; only a
                        // non-List value makes it throw, while null passes.
                        callback.reply(ListUtils.singletonList((List)(!(value instanceof OutcomeFailure) ? value : null)));
                    }
                    return kotlin.Unit.INSTANCE;
                }

            // Case 3 repeats case 2: CodedPlatformError on failure, List on success.
            case 3:
                {
                    Throwable throwable = Outcome.exceptionOf(outcome.value);
                    if(throwable != null)
                    {
                        if(throwable instanceof CodedPlatformError)
                        {
                            CodedPlatformError platformerror = (CodedPlatformError)throwable;
                            list = ListUtils.asListOrEmpty(new Object[] {
                                platformerror.code, platformerror.message, null
                            });
                        } else
                        {
                            list = ListUtils.asListOrEmpty(new String[] {
                                throwable.getClass().getSimpleName(), throwable.toString(), StringFormat.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))
                            });
                        }
                        callback.reply(list);
                    } else
                    {
                        Object value = outcome.value;
                        // An OutcomeFailure value reaches the reply as null instead of a List.
                        callback.reply(ListUtils.singletonList((List)(!(value instanceof OutcomeFailure) ? value : null)));
                    }
                    return kotlin.Unit.INSTANCE;
                }

            // Case 4 repeats cases 2 and 3 exactly, so these three indexes give the same reply.
            case 4:
                {
                    Throwable throwable = Outcome.exceptionOf(outcome.value);
                    if(throwable != null)
                    {
                        // Both this branch and the generic one send three items, so callers can
                        // read code, message and third item by position.
                        if(throwable instanceof CodedPlatformError)
                        {
                            CodedPlatformError platformerror = (CodedPlatformError)throwable;
                            list = ListUtils.asListOrEmpty(new Object[] {
                                platformerror.code, platformerror.message, null
                            });
                        } else
                        {
                            list = ListUtils.asListOrEmpty(new String[] {
                                throwable.getClass().getSimpleName(), throwable.toString(), StringFormat.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))
                            });
                        }
                        callback.reply(list);
                    } else
                    {
                        Object value = outcome.value;
                        callback.reply(ListUtils.singletonList((List)(!(value instanceof OutcomeFailure) ? value : null)));
                    }
                    return kotlin.Unit.INSTANCE;
                }

            // From this case on, AuthException supplies its own details as the third item. On
            // success the value is sent as an InternalUserCredential.
            case 5:
                {
                    Throwable throwable = Outcome.exceptionOf(outcome.value);
                    if(throwable != null)
                    {
                        // SimplePlatformError and CodedPlatformError are not recognised from here
                        // on and take the generic shape.
                        if(throwable instanceof AuthException)
                        {
                            AuthException platformerror = (AuthException)throwable;
                            // getMessage() supplies the message, and details takes the slot that
                            // the platform error types fill with null.
                            list = ListUtils.asListOrEmpty(new Object[] {
                                platformerror.code, platformerror.getMessage(), platformerror.details
                            });
                        } else
                        {
                            list = ListUtils.asListOrEmpty(new String[] {
                                throwable.getClass().getSimpleName(), throwable.toString(), StringFormat.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))
                            });
                        }
                        callback.reply(list);
                    } else
                    {
                        Object value = outcome.value;
                        // A success value that is neither an OutcomeFailure nor an
                        // InternalUserCredential makes this cast throw, leaving the callback
                        // without a reply.
                        callback.reply(ListUtils.singletonList((InternalUserCredential)(!(value instanceof OutcomeFailure) ? value : null)));
                    }
                    return kotlin.Unit.INSTANCE;
                }

            // AuthException with details. On success the value is sent as a String.
            case 6:
                {
                    Throwable throwable = Outcome.exceptionOf(outcome.value);
                    if(throwable != null)
                    {
                        if(throwable instanceof AuthException)
                        {
                            AuthException platformerror = (AuthException)throwable;
                            list = ListUtils.asListOrEmpty(new Object[] {
                                platformerror.code, platformerror.getMessage(), platformerror.details
                            });
                        } else
                        {
                            list = ListUtils.asListOrEmpty(new String[] {
                                throwable.getClass().getSimpleName(), throwable.toString(), StringFormat.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))
                            });
                        }
                        callback.reply(list);
                    } else
                    {
                        Object value = outcome.value;
                        // A non-String success value makes the cast throw ClassCastException; a
                        // null value passes the cast and is sent as null.
                        callback.reply(ListUtils.singletonList((String)(!(value instanceof OutcomeFailure) ? value : null)));
                    }
                    return kotlin.Unit.INSTANCE;
                }

            // AuthException with details. On success the value is sent as an AuthCredentialHolder.
            case 7:
                {
                    Throwable throwable = Outcome.exceptionOf(outcome.value);
                    if(throwable != null)
                    {
                        if(throwable instanceof AuthException)
                        {
                            AuthException platformerror = (AuthException)throwable;
                            list = ListUtils.asListOrEmpty(new Object[] {
                                platformerror.code, platformerror.getMessage(), platformerror.details
                            });
                        } else
                        {
                            list = ListUtils.asListOrEmpty(new String[] {
                                throwable.getClass().getSimpleName(), throwable.toString(), StringFormat.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))
                            });
                        }
                        callback.reply(list);
                    } else
                    {
                        Object value = outcome.value;
                        // Null and OutcomeFailure values both reach the reply as null.
                        callback.reply(ListUtils.singletonList((AuthCredentialHolder)(!(value instanceof OutcomeFailure) ? value : null)));
                    }
                    return kotlin.Unit.INSTANCE;
                }

            // AuthException with details. On success the value is sent as a String.
            case 8:
                {
                    Throwable throwable = Outcome.exceptionOf(outcome.value);
                    if(throwable != null)
                    {
                        if(throwable instanceof AuthException)
                        {
                            // AuthException's code and details are passed on as they are, with no
                            // conversion.
                            AuthException platformerror = (AuthException)throwable;
                            list = ListUtils.asListOrEmpty(new Object[] {
                                platformerror.code, platformerror.getMessage(), platformerror.details
                            });
                        } else
                        {
                            list = ListUtils.asListOrEmpty(new String[] {
                                throwable.getClass().getSimpleName(), throwable.toString(), StringFormat.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))
                            });
                        }
                        callback.reply(list);
                    } else
                    {
                        Object value = outcome.value;
                        // Cases 6, 8 and 10 share this String reply and identical error handling;
                        // only their index differs.
                        callback.reply(ListUtils.singletonList((String)(!(value instanceof OutcomeFailure) ? value : null)));
                    }
                    return kotlin.Unit.INSTANCE;
                }

            // AuthException with details. On success the value is ignored and the reply holds only
            // null.
            case 9:
                {
                    Throwable throwable = Outcome.exceptionOf(outcome.value);
                    if(throwable != null)
                    {
                        if(throwable instanceof AuthException)
                        {
                            AuthException platformerror = (AuthException)throwable;
                            list = ListUtils.asListOrEmpty(new Object[] {
                                platformerror.code, platformerror.getMessage(), platformerror.details
                            });
                        } else
                        {
                            list = ListUtils.asListOrEmpty(new String[] {
                                throwable.getClass().getSimpleName(), throwable.toString(), StringFormat.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))
                            });
                        }
                        callback.reply(list);
                    } else
                    {
                        // No cast is made, so any success value is accepted and dropped without
                        // throwing.
                        callback.reply(ListUtils.singletonList(null));
                    }
                    return kotlin.Unit.INSTANCE;
                }

            // AuthException with details. On success the value is sent as a String.
            case 10:
                {
                    Throwable throwable = Outcome.exceptionOf(outcome.value);
                    if(throwable != null)
                    {
                        if(throwable instanceof AuthException)
                        {
                            AuthException platformerror = (AuthException)throwable;
                            list = ListUtils.asListOrEmpty(new Object[] {
                                platformerror.code, platformerror.getMessage(), platformerror.details
                            });
                        } else
                        {
                            list = ListUtils.asListOrEmpty(new String[] {
                                throwable.getClass().getSimpleName(), throwable.toString(), StringFormat.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))
                            });
                        }
                        callback.reply(list);
                    } else
                    {
                        Object value = outcome.value;
                        // Same as cases 6 and 8, so moving a caller between these three indexes
                        // changes nothing in the reply.
                        callback.reply(ListUtils.singletonList((String)(!(value instanceof OutcomeFailure) ? value : null)));
                    }
                    return kotlin.Unit.INSTANCE;
                }

            // AuthException with details. On success the value is ignored and the reply holds only
            // null.
            case 11:
                {
                    Throwable throwable = Outcome.exceptionOf(outcome.value);
                    if(throwable != null)
                    {
                        if(throwable instanceof AuthException)
                        {
                            AuthException platformerror = (AuthException)throwable;
                            list = ListUtils.asListOrEmpty(new Object[] {
                                platformerror.code, platformerror.getMessage(), platformerror.details
                            });
                        } else
                        {
                            list = ListUtils.asListOrEmpty(new String[] {
                                throwable.getClass().getSimpleName(), throwable.toString(), StringFormat.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))
                            });
                        }
                        callback.reply(list);
                    } else
                    {
                        // Cases 0, 9, 11, 13 and the default all reply this way on success.
                        callback.reply(ListUtils.singletonList(null));
                    }
                    return kotlin.Unit.INSTANCE;
                }

            // AuthException with details. On success the value is sent as a TokenResult.
            case 12:
                {
                    Throwable throwable = Outcome.exceptionOf(outcome.value);
                    if(throwable != null)
                    {
                        if(throwable instanceof AuthException)
                        {
                            AuthException platformerror = (AuthException)throwable;
                            list = ListUtils.asListOrEmpty(new Object[] {
                                platformerror.code, platformerror.getMessage(), platformerror.details
                            });
                        } else
                        {
                            list = ListUtils.asListOrEmpty(new String[] {
                                throwable.getClass().getSimpleName(), throwable.toString(), StringFormat.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))
                            });
                        }
                        callback.reply(list);
                    } else
                    {
                        Object value = outcome.value;
                        // A TokenResult, or null for an OutcomeFailure or null value; any other
                        // type makes the cast throw.
                        callback.reply(ListUtils.singletonList((TokenResult)(!(value instanceof OutcomeFailure) ? value : null)));
                    }
                    return kotlin.Unit.INSTANCE;
                }

            // AuthException with details. On success the value is ignored and the reply holds only
            // null.
            case 13:
                {
                    Throwable throwable = Outcome.exceptionOf(outcome.value);
                    if(throwable != null)
                    {
                        if(throwable instanceof AuthException)
                        {
                            AuthException platformerror = (AuthException)throwable;
                            list = ListUtils.asListOrEmpty(new Object[] {
                                platformerror.code, platformerror.getMessage(), platformerror.details
                            });
                        } else
                        {
                            list = ListUtils.asListOrEmpty(new String[] {
                                throwable.getClass().getSimpleName(), throwable.toString(), StringFormat.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))
                            });
                        }
                        callback.reply(list);
                    } else
                    {
                        callback.reply(ListUtils.singletonList(null));
                    }
                    return kotlin.Unit.INSTANCE;
                }

            // AuthException with details. On success the value is sent as a List.
            case 14:
                {
                    Throwable throwable = Outcome.exceptionOf(outcome.value);
                    if(throwable != null)
                    {
                        if(throwable instanceof AuthException)
                        {
                            AuthException platformerror = (AuthException)throwable;
                            list = ListUtils.asListOrEmpty(new Object[] {
                                platformerror.code, platformerror.getMessage(), platformerror.details
                            });
                        } else
                        {
                            list = ListUtils.asListOrEmpty(new String[] {
                                throwable.getClass().getSimpleName(), throwable.toString(), StringFormat.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))
                            });
                        }
                        callback.reply(list);
                    } else
                    {
                        Object value = outcome.value;
                        // As in cases 2 to 4, the raw List cast leaves elements unchecked, but
                        // errors here are unpacked as AuthException.
                        callback.reply(ListUtils.singletonList((List)(!(value instanceof OutcomeFailure) ? value : null)));
                    }
                    return kotlin.Unit.INSTANCE;
                }

            // Every index outside 0 to 14 lands here. Errors are AuthException with details, and a
            // success replies with only null.
            default:
                {
                    Throwable throwable = Outcome.exceptionOf(outcome.value);
                    if(throwable != null)
                    {
                        if(throwable instanceof AuthException)
                        {
                            AuthException platformerror = (AuthException)throwable;
                            list = ListUtils.asListOrEmpty(new Object[] {
                                platformerror.code, platformerror.getMessage(), platformerror.details
                            });
                        } else
                        {
                            // The generic error shape is the same in every branch, so only the
                            // recognised error type and the success reply set the cases apart.
                            list = ListUtils.asListOrEmpty(new String[] {
                                throwable.getClass().getSimpleName(), throwable.toString(), StringFormat.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))
                            });
                        }
                        callback.reply(list);
                    } else
                    {
                        callback.reply(ListUtils.singletonList(null));
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

}
