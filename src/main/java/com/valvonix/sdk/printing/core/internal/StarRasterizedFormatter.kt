/*
 * Turns receipt content into raster printer bytes: images, line items and line types are each
 * rendered to a bitmap by viewUtils, dithered, and encoded into the shared builder. The builder
 * gets a feed once at construction. Later appends and cuts accumulate in it, and reading data ends
 * the document and captures its bytes. With a null builder, appends and cuts only log an error and
 * data is an empty array.
 */
package com.valvonix.sdk.printing.core.internal

import android.content.Context
import android.graphics.Bitmap
import android.view.View

import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.printing.core.enums.L200
import com.valvonix.sdk.printing.core.enums.MPOP
import com.valvonix.sdk.printing.core.enums.PrinterModel
import com.valvonix.sdk.printing.core.enums.TSP100
import com.valvonix.sdk.printing.core.enums.TSP143U
import com.valvonix.sdk.printing.core.internal.interfaces.Formatter
import com.valvonix.sdk.printing.core.internal.interfaces.ViewUtils.LineType
import printer.CommandSink
import printer.DitheredBitmap
import printer.RasterEncoder
import printer.RasterEncoderFactory

internal class StarRasterizedFormatter(private val builder: CommandSink?, private val viewUtils: com.valvonix.sdk.printing.core.internal.interfaces.ViewUtils):
    Formatter<ByteArray>{
    /**
     * Models not listed here get a null builder, so every later append or cut only logs an error.
     */
    constructor(context: Context, printerModel: PrinterModel) : this(
        builder = when (printerModel) {
            L200,
            MPOP -> RasterEncoderFactory.createEncoder(2)
            TSP100,
            TSP143U -> RasterEncoderFactory.createEncoder(5)
            else -> null
        },
        viewUtils = ViewUtils(context, printerModel.paperWidth),
    )

    private var logger: Logger = com.valvonix.sdk.common.Logger

    /**
     * Lazy, so the first read ends the document and caches the bytes; later appends or cuts never
     * reach the cached result, so read it last.
     */
    override val data by lazy {
        if(builder == null){
            logger.e("cannot access receipt bitmap data: bitmap builder is null.")
        }
        builder?.endDocument()
        (builder as RasterEncoder?)?.toByteArray()?.copyOf() ?: byteArrayOf()
    }

    init {
        builder?.feed()
    }

    private fun appendBitmap(bitmap: Bitmap){
        (builder as RasterEncoder?)?.encode(DitheredBitmap(bitmap)) ?: logger.e("could not append receipt bitmap: existing bitmap is null.")
    }

    private fun appendView(view: View){
        appendBitmap(viewUtils.generateBitmap(view))
    }

    override fun appendImage(image: Bitmap) {
        appendBitmap(viewUtils.generateBitmap(image))
    }

    override fun appendLine(repeats: Int) {
        super.appendLine(repeats)
    }

    override fun appendLine(lineItem: LineItem) {
        appendBitmap(viewUtils.generateBitmap(lineItem))
    }

    override fun appendLine(lineType: LineType) {
        appendView(viewUtils.generateLineView(lineType))
    }

    override fun cutPaper() {
        builder?.cut() ?: logger.e("could not cut paper: existing bitmap builder is null.")
    }
}
