/*
 * Registers two boolean flags with the FlagRegistry factory when the class loads, each created
 * with the value true.
 */
package unnamed;

public final class ExperimentFlags {
    public static final BooleanFlag passthroughReporting = FlagRegistry.factory.createFlag("measurement.experiment.enable_passthrough_experiment_reporting", true);
    public static final BooleanFlag phenotypeReporting = FlagRegistry.factory.createFlag("measurement.experiment.enable_phenotype_experiment_reporting", true);
}
