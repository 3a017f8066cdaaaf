/*
 * Turns prompt lifecycle callbacks into metering events. Each create, close, inference,
 * count-tokens or error callback builds a nested record around the shared modeConfig, picks a
 * SapiOperation from apiType and the operation kind, and hands both to dispatcher. modeConfig and
 * dispatcher are set once in the constructor and reused by every event. Inference responses add
 * per-image pixel counts, text character counts and the request's sampling settings; count-tokens
 * responses add the token count and an optional latency. Whether structured output was requested
 * only changes the chosen operation, not the record contents.
 */
package unnamed;

import com.google.mlkit.genai.prompt.Candidate;
import com.google.mlkit.genai.prompt.Content;
import com.google.mlkit.genai.prompt.GenerateContentRequest;
import com.google.mlkit.genai.prompt.GenerateContentResponse;
import com.google.mlkit.genai.prompt.GenerationConfig;
import com.google.mlkit.genai.prompt.ImagePart;
import com.google.mlkit.genai.prompt.Part;
import com.google.mlkit.genai.prompt.PromptPrefix;
import com.google.mlkit.genai.prompt.TextPart;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;

public final class PromptBridge implements PromptCallbacks {
    public final PromptMode apiType;
    public final ModeConfig modeConfig;
    public final MeteringParameters dispatcher;

    public PromptBridge(GenerationConfig config, PromptMode apiType) {
        this.apiType = apiType;

        // Every event from this instance carries this one config, built in regenerative generation
        // mode; the config argument plays no part in it.
        ModeConfigBuilder builder = new ModeConfigBuilder(14);
        builder.mode = GenerationMode.GENERATION_MODE_REGENERATIVE;
        this.modeConfig = new ModeConfig(builder);
        // The dispatcher is fetched once here and shared by every dispatch call below, so events
        // from all callbacks go through the same instance.
        this.dispatcher = MeteringUtil.getCache();
    }

    /**
     * Maps a mode and an operation, both by ordinal, to the metered operation. Mode ordinal 0
     * gives the plain variants and ordinal 1 gives the cache variants, while count-tokens maps the
     * same way in both modes. The structured flag matters only for inference and count-tokens. For
     * example, mode 1 with operation ordinal 1 and structured true yields
     * SAPI_PROMPT_STRUCTURED_OUTPUT_INFERENCE_WITH_CACHE_INFERENCE.
     */
    public static final SapiOperation toSapiOperation(PromptMode mode, PromptOperation operation, boolean structured) {
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                SapiOperation result;
                switch (operation.ordinal()) {
                    case 0:
                        result = SapiOperation.SAPI_PROMPT_INFERENCE_WITH_CACHE_CREATE;
                        break;
                    case 1:
                        result = structured ? SapiOperation.SAPI_PROMPT_STRUCTURED_OUTPUT_INFERENCE_WITH_CACHE_INFERENCE : SapiOperation.SAPI_PROMPT_INFERENCE_WITH_CACHE_INFERENCE;
                        break;
                    case 2:
                        result = structured ? SapiOperation.SAPI_PROMPT_STRUCTURED_OUTPUT_COUNT_TOKENS : SapiOperation.SAPI_PROMPT_COUNT_TOKENS;
                        break;
                    case 3:
                        result = SapiOperation.SAPI_PROMPT_INFERENCE_WITH_CACHE_CLOSE;
                        break;
                    default:
                        // Any other operation ordinal is logged as unreachable and yields null,
                        // which callers still pass on to dispatch.
                        Logger4.logUnreachable();
                        return null;
                }
                return result;
            }
            // A mode ordinal above 1 is logged as unreachable and yields null.
            Logger4.logUnreachable();
            return null;
        } else {
            SapiOperation result;
            switch (operation.ordinal()) {
                case 0:
                    result = SapiOperation.SAPI_PROMPT_CREATE;
                    break;
                case 1:
                    result = structured ? SapiOperation.SAPI_PROMPT_STRUCTURED_OUTPUT_INFERENCE : SapiOperation.SAPI_PROMPT_INFERENCE;
                    break;
                case 2:
                    result = structured ? SapiOperation.SAPI_PROMPT_STRUCTURED_OUTPUT_COUNT_TOKENS : SapiOperation.SAPI_PROMPT_COUNT_TOKENS;
                    break;
                case 3:
                    result = SapiOperation.SAPI_PROMPT_CLOSE;
                    break;
                default:
                    Logger4.logUnreachable();
                    return null;
            }
            return result;
        }
    }

    @Override
    public final void onInferenceError(int code, int status) {
        // No input is available here, so sendInferenceError reports the call as non-structured.
        sendInferenceError(null, code, status);
    }

    @Override
    public final void onInferenceResponse(PermissionRequest baseRecord, Object input, Object output) {
        // The untyped arguments must be a PromptInput and a GenerateContentResponse; any other
        // type makes the cast throw before anything is recorded.
        PromptInput promptInput = (PromptInput) input;
        GenerateContentResponse response = (GenerateContentResponse) output;
        GenerateContentRequest request = promptInput.request;
        ArrayList<ModalityRecord> inferenceContentRecords = new ArrayList<>();

        // Extract image records
        Iterator<Content> contents = request.getContents().iterator();
        // Adds one image record per ImagePart across all contents, in request order, ahead of the
        // single text record added later.
        while (contents.hasNext()) {
            Content content = contents.next();
            for (Part part : content.getParts()) {
                if (part instanceof ImagePart) {
                    ImagePart imagePart = (ImagePart) part;
                    int height = imagePart.getBitmap().getHeight();
                    int width = imagePart.getBitmap().getWidth();
                    KeyFields imageRecord = new KeyFields(15, false);
                    imageRecord.first = ModalityType.MODALITY_TYPE_IMAGE;
                    // The image size is recorded as a pixel count: a 640 by 480 bitmap gives
                    // 307200.
                    imageRecord.second = (long) (height * width);

                    inferenceContentRecords.add(new ModalityRecord(imageRecord));
                }
            }
        }

        // Create main inference modality record
        KeyFields inferenceModalityRecordBuilder = new KeyFields(15, false);
        inferenceModalityRecordBuilder.first = ModalityType.MODALITY_TYPE_TEXT;
        inferenceModalityRecordBuilder.second = (long) this.countRequestCharacters(request);

        // Get prefix length
        PromptPrefix promptPrefix = request.getPromptPrefix();
        String prefixText = promptPrefix != null ? promptPrefix.getTextString() : null;
        // A missing prefix, or a prefix with null text, counts as zero characters.
        int prefixLength = prefixText != null ? prefixText.length() : 0;

        // Get content length
        int contentLength = 0;
        Iterator<Content> textContents = request.getContents().iterator();
        while (textContents.hasNext()) {
            Content content = textContents.next();
            for (Part part : content.getParts()) {
                if (part instanceof TextPart) {
                    String slice = ((TextPart) part).getTextString();
                    contentLength += slice.length();
                }
            }
        }

        // Set prompt metadata
        PromptMetadataBuilder promptMetadataBuilder = new PromptMetadataBuilder(11);

        PromptMode mode = this.apiType;
        int ordinal = mode.ordinal();
        // For a mode other than ordinals 0 and 1 the method logs and returns, so no inference
        // event is dispatched at all.
        if (ordinal != 0 && ordinal != 1) {
            Logger4.logUnreachable();
            return;
        }

        // Prompt characters include the prefix, and prefix characters are also reported on their
        // own: a 5-character prefix plus 20 characters of parts gives 25 and 5.
        promptMetadataBuilder.promptCharacters = contentLength + prefixLength;
        promptMetadataBuilder.prefixCharacters = prefixLength;
        inferenceModalityRecordBuilder.third = new PromptMetadata(promptMetadataBuilder);
        inferenceModalityRecordBuilder = inferenceModalityRecordBuilder;
        inferenceContentRecords.add(new ModalityRecord(inferenceModalityRecordBuilder));

        // Set inference config
        InferenceConfigBuilder contentConfigBuilder = new InferenceConfigBuilder(16);

        KeyFields scaleMargin = new KeyFields(18, false);
        scaleMargin.first = modeConfig;

        InferenceConfigBuilder inferenceRecord = new InferenceConfigBuilder(17);
        // The sampling settings and the modality records (images first, text last) are copied from
        // the request into the inference record.
        inferenceRecord.first = request.getTemperature();
        inferenceRecord.second = request.getSeed();
        inferenceRecord.third = request.getTopK();
        inferenceRecord.fourth = request.getCandidateCount();
        inferenceRecord.fifth = request.getMaxOutputTokens();
        inferenceRecord.sixth = Lists.immutableList(inferenceContentRecords);

        scaleMargin.second = new InferenceConfig(inferenceRecord);

        // Process response metrics
        baseRecord.inputCharacters = this.countRequestCharacters(request);

        Iterator<Candidate> candidates = response.getCandidates().iterator();
        Integer maxVal;

        // outputCharacters is the length of the longest candidate text, with a null text counted
        // as 0. Candidates "ab", null and "hello" give 5, and no candidates gives 0.
        if (!candidates.hasNext()) {
            maxVal = null;
        } else {
            String text = candidates.next().getText();
            maxVal = text != null ? text.length() : 0;

            while (candidates.hasNext()) {
                String text2 = candidates.next().getText();
                Integer length = text2 != null ? text2.length() : 0;
                if (maxVal.compareTo(length) < 0) {
                    maxVal = length;
                }
            }
        }

        baseRecord.outputCharacters = maxVal != null ? maxVal : 0;
        scaleMargin.third = new CallRecord(baseRecord);
        contentConfigBuilder.third = new InferenceCallBuilder(scaleMargin);

        // Build final request
        PromptMetadataBuilder event = new PromptMetadataBuilder(contentConfigBuilder);

        // Get operation type
        SapiOperation operation = toSapiOperation(
            apiType,
            PromptOperation.INFERENCE,
            promptInput.structuredOutput != null
        );

        // The inference event is sent under the operation for this mode, with structured set by
        // whether the input asked for structured output.
        dispatcher.dispatch(event, operation);
    }

    @Override
    public final void onCountTokensError(int code, Object input, int status) {
        // Both count-tokens callbacks end in sendCountTokensError; this one passes the input so
        // the structured flag can be read from it.
        sendCountTokensError((PromptInput) input, code, status);
    }

    @Override
    public final void onCountTokensFailure(int code, int status) {
        sendCountTokensError(null, code, status);
    }

    @Override
    public final void onInferenceFailure(int code, Object input, int status) {
        sendInferenceError((PromptInput) input, code, status);
    }

    @Override
    public final void onCountTokensResponse(PermissionRequest baseRecord,
                                            Object input,
                                            int tokenCount, Duration duration) {
        PromptInput promptInput = (PromptInput) input;
        // Set latency if available
        if (duration != null) {
            // The mask clears the sign bit, so the stored latency is never negative; a duration of
            // -1 ms would become Long.MAX_VALUE. A null duration leaves latencyMillis unchanged.
            baseRecord.latencyMillis = duration.toMillis() & 0x7fffffffffffffffL;
        }
        // Set token count
        InferenceConfigBuilder requestRecordBuilder = new InferenceConfigBuilder(16);
        KeyFields countTokensRecord = new KeyFields(17, false);
        countTokensRecord.first = modeConfig;
        countTokensRecord.third = tokenCount;

        // Set input size
        baseRecord.inputCharacters = countRequestCharacters(promptInput.request);

        // Set count tokens request
        countTokensRecord.second = new CallRecord(baseRecord);
        // The call kind is marked by which builder slot is filled: sixth for count-tokens, third
        // for inference, fourth for create and fifth for close.
        requestRecordBuilder.sixth = new CountTokensCall(countTokensRecord);

        // Create and dispatch metric event
        PromptMetadataBuilder event = new PromptMetadataBuilder(requestRecordBuilder);

        // Get the operation type
        PromptOperation method = PromptOperation.COUNT_TOKENS;
        // Unlike the error paths, this reads promptInput without a null check, so input must not
        // be null here.
        boolean isStructured = promptInput.structuredOutput != null;
        SapiOperation sapiOp = toSapiOperation(apiType, method, isStructured);

        // Send the event
        dispatcher.dispatch(event, sapiOp);
    }

    public final void sendInferenceError(PromptInput input, int code, int status) {
        InferenceConfigBuilder requestBuilder = new InferenceConfigBuilder(16);
        KeyFields inferenceCall = new KeyFields(18, false);
        inferenceCall.first = this.modeConfig;
        // The error record is built fresh, so it carries only the error code and the converted
        // status, with no character counts or latency.
        PermissionRequest callRecord = new PermissionRequest(17, '\0');
        callRecord.errorCode = code;
        callRecord.statusCode = PromptCallbacks.toStatusCode(status);
        inferenceCall.third = new CallRecord(callRecord);
        requestBuilder.third = new InferenceCallBuilder(inferenceCall);
        PromptMetadataBuilder event = new PromptMetadataBuilder(requestBuilder);
        PromptOperation operation = PromptOperation.INFERENCE;
        boolean structured;
        // A null input is treated as non-structured, as when the error arrives through
        // onInferenceError.
        if (input != null && input.structuredOutput != null) {
            structured = true;
        } else {
            structured = false;
        }
        SapiOperation sapiOp = toSapiOperation(this.apiType, operation, structured);
        dispatcher.dispatch(event, sapiOp);
    }

    /**
     * This mirrors sendInferenceError but fills the count-tokens slot and uses the COUNT_TOKENS
     * operation.
     */
    public final void sendCountTokensError(PromptInput input, int code, int status) {
        InferenceConfigBuilder requestBuilder = new InferenceConfigBuilder(16);
        KeyFields countTokensRecord = new KeyFields(17, false);
        countTokensRecord.first = this.modeConfig;
        PermissionRequest callRecord = new PermissionRequest(17, '\0');
        callRecord.errorCode = code;
        callRecord.statusCode = PromptCallbacks.toStatusCode(status);
        countTokensRecord.second = new CallRecord(callRecord);
        requestBuilder.sixth = new CountTokensCall(countTokensRecord);
        PromptMetadataBuilder event = new PromptMetadataBuilder(requestBuilder);
        PromptOperation operation = PromptOperation.COUNT_TOKENS;
        boolean structured;
        if (input != null && input.structuredOutput != null) {
            structured = true;
        } else {
            structured = false;
        }
        SapiOperation sapiOp = toSapiOperation(this.apiType, operation, structured);
        dispatcher.dispatch(event, sapiOp);
    }

    /**
     * Adds the prefix length to the length of every TextPart in every content; image parts add
     * nothing. A prefix "Hi" with parts "abc" and "de" gives 7.
     */
    public final int countRequestCharacters(GenerateContentRequest request) {
        PromptPrefix promptPrefix = request.getPromptPrefix();
        String prefixText = promptPrefix != null ? promptPrefix.getTextString() : null;
        int prefixLength = prefixText != null ? prefixText.length() : 0;

        int contentLength = 0;
        Iterator<Content> contents = request.getContents().iterator();
        while (contents.hasNext()) {
            Content content = contents.next();
            for (Part part : content.getParts()) {
                if (part instanceof TextPart) {
                    String slice = ((TextPart) part).getTextString();
                    contentLength += slice.length();
                }
            }
        }
        // For a mode other than ordinals 0 and 1 the count is logged as unreachable and reported
        // as 0, even when text is present.
        int ordinal = this.apiType.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            Logger4.logUnreachable();
            return 0;
        }
        return prefixLength + contentLength;
    }

    @Override
    public final void requestCreate() {
        // Create and close events carry only the shared config, and their operation is always
        // looked up as non-structured.
        InferenceConfigBuilder requestBuilder = new InferenceConfigBuilder(16);
        CreateRecordBuilder createRecord = new CreateRecordBuilder(17, false);
        createRecord.config = this.modeConfig;
        requestBuilder.fourth = new CreateCall(createRecord);
        PromptMetadataBuilder event = new PromptMetadataBuilder(requestBuilder);
        PromptOperation operation = PromptOperation.CREATE;
        SapiOperation sapiOp = toSapiOperation(this.apiType, operation, false);
        this.dispatcher.dispatch(event, sapiOp);
    }

    @Override
    public final void requestClose() {
        InferenceConfigBuilder requestBuilder = new InferenceConfigBuilder(16);
        CloseRecordBuilder closeRecord = new CloseRecordBuilder();
        closeRecord.config = this.modeConfig;
        // Filling the fifth slot marks this event as a close call; the operation comes from the
        // mode's close mapping.
        requestBuilder.fifth = new CloseCall(closeRecord);
        PromptMetadataBuilder event = new PromptMetadataBuilder(requestBuilder);
        PromptOperation operation = PromptOperation.CLOSE;
        SapiOperation sapiOp = toSapiOperation(this.apiType, operation, false);
        this.dispatcher.dispatch(event, sapiOp);
    }
}
