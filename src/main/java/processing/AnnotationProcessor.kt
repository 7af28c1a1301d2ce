/*
 * Annotation processor that builds two default processing steps and two default output writers and
 * obtains its Filer through FilerDelegate. Its process method does no work.
 */
package processing

import delegate.FilerDelegate
import javax.annotation.processing.AbstractProcessor
import javax.annotation.processing.Filer
import javax.annotation.processing.RoundEnvironment
import javax.lang.model.element.TypeElement
import output.OutputWriter
import spec.ProcessingStep
import steps.DefaultProcessingStep
import writers.DefaultOutputWriter

class AnnotationProcessor : AbstractProcessor() {
    val steps: List<ProcessingStep> = listOf(DefaultProcessingStep(), DefaultProcessingStep())
    val writers: List<OutputWriter> = listOf(DefaultOutputWriter(), DefaultOutputWriter())

    private val filer: Filer by FilerDelegate

    /**
     * Returning false leaves every annotation unclaimed, so other processors may still handle
     * them.
     */
    override fun process(annotations: MutableSet<out TypeElement>, roundEnv: RoundEnvironment): Boolean = false
}
