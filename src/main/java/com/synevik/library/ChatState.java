/*
 * Defines a closed set of chat screen states as nested subclasses of one abstract type. The
 * private constructor means only classes nested here can extend it. States without data are
 * singletons reached through their instance field, while Positioned, Parameterized and Failed
 * carry a value and are created with new. None of the classes override equals, so two Positioned
 * objects with the same position are not equal. Callers tell states apart by type, or by identity
 * for the singletons.
 */
package com.synevik.library;

public abstract class ChatState {

    /**
     * Private, so no subclass can exist outside the classes nested in this one.
     */
    private ChatState(){}

    public static final class Initial extends ChatState {

        /**
         * The private constructor together with this field makes Initial one shared object, so a
         * check with == against instance is enough; the other data-free states follow the same
         * pattern.
         */
        public static final Initial instance = new Initial();

        private Initial() { super(); }
    }

    public static final class Loading extends ChatState {

        public static final ChatState.Loading instance =
            new ChatState.Loading();

        private Loading() { super(); }
    }

    public static final class Empty extends ChatState {

        public static final ChatState.Empty instance =
            new ChatState.Empty();

        private Empty() { super(); }
    }

    public static final class Refreshing extends ChatState {

        public static final ChatState.Refreshing instance =
                new ChatState.Refreshing();

        private Refreshing(){ super(); }
    }

    public static final class Hidden extends ChatState {

        public static final ChatState.Hidden instance =
                new ChatState.Hidden();

        private Hidden() { super(); }
    }

    public static final class Dismissed extends ChatState {

        public static final ChatState.Dismissed instance =
            new ChatState.Dismissed();

        private Dismissed() { super(); }
    }

    public static final class Positioned extends ChatState {

        /**
         * Stored as given with no range check, so negative positions are kept as well.
         */
        public final int position;

        public Positioned(int position) {
            super();

            this.position = position;
        }

        public final int getPosition() {
            return position;
        }
    }

    public static final class Parameterized extends ChatState {
        /**
         * Either field may be null, because the constructor stores whatever is passed.
         */
        public final ChatConfig.Parameters parameters;
        public final ChatItem payload;


        public Parameterized(final ChatConfig.Parameters parameters, final ChatItem payload) {
            super();

            this.parameters = parameters;
            this.payload = payload;
        }

        public final ChatItem getPayload() {
            return payload;
        }

        public final ChatConfig.Parameters getParameters() {
            return parameters;
        }
    }

    public static final class None extends ChatState {

        public static final ChatState.None instance =
            new ChatState.None();

        private None(){ super(); }
    }

    public static final class Completed extends ChatState {

        public static final ChatState.Completed instance =
            new ChatState.Completed();

        private Completed(){super();}
    }

    public static final class Cancelled extends ChatState {

        public static final ChatState.Cancelled instance =
                new ChatState.Cancelled();

        private Cancelled(){super();}
    }

    public static final class Failed extends ChatState {
        /**
         * Stored unchanged and may be null.
         */
        public final String message;

        public Failed(final String message) {
            super();

            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }
    }

    public static final class Offline extends ChatState {

        public static final ChatState.Offline instance =
            new ChatState.Offline();

        private Offline(){super();}
    }

    public static final class Paused extends ChatState {

        public static final ChatState.Paused instance =
            new ChatState.Paused();

        private Paused() {super();}
    }

    public static final class Idle extends ChatState {

        public static final ChatState.Idle instance =
            new ChatState.Idle();

        private Idle() {super();}
    }
}
