package app.transaction;

/**
 * Four tip modes: unknown, prompt, auto-apply and skip.
 */
public enum TipPromptMode {
    UNKNOWN,
    PROMPT,
    AUTO_APPLY,
    SKIP
}
