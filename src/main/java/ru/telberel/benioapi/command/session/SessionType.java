package ru.telberel.benioapi.command.session;

public enum SessionType {

    /**
     * {@link Session} создан в процессе выполнения команды
     */
    EXECUTE(true),
    /**
     * {@link Session} создан в процессе вызова таб-комплита
     */
    TAB_COMPLETE(false),
    /**
     * {@link Session} создан в процессе вызова "подсказки"
     */
    USAGE(false);

    /**
     * Whether a failed issuer mapping notifies the sender. Only EXECUTE does, so tab completion
     * and usage stay silent.
     */
    private final boolean needFailConsumer;

    SessionType(boolean needFailConsumer) {
        this.needFailConsumer = needFailConsumer;
    }

    public boolean isNeedFailConsumer() {
        return needFailConsumer;
    }

}
