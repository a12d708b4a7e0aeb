/*
 * Maps model objects to and from SQL through one lazily created processor bound to the writable
 * database. Each write or check method first flattens the chosen model fields, plus any extra
 * arguments, into positional SQL arguments with VDBModelSetter. It then hands the SQL and those
 * arguments to the processor. Reads fill the given model through a VDBModelGetter. Closing the
 * helper drops the processor, so the next call builds a new one on a reopened database.
 */
package org.prilarex.mobile.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import org.prilarex.model.IVModel;

public abstract class AVDBOperator extends SQLiteOpenHelper {
	private IVDBProcessor mProcessor;

	public AVDBOperator(Context context, String name, int version) {
		super(context, name, null, version);
	}

	/**
	 * The processor is created on first use, so no database is opened until a query or write is
	 * made.
	 */
	public IVDBProcessor getProcessor() {
		if (mProcessor == null) {
			mProcessor = new VDBProcessor(getWritableDatabase());
		}
		return mProcessor;
	}

	public IVModel selectModel(IVModel model, Object[] modelFields, String sql,
			Object[] args) {
		VDBModelGetter getter = new VDBModelGetter(model, modelFields);
		// A failed select returns null only for object models. Any other model is returned as
		// passed in, whether or not rows were read.
		if (!getProcessor().select(sql, args, getter)) {
			if (model.isObject())
				return null;
		}
		return model;
	}

	public IVModel selectModel(IVModel model, Object[] modelFields,
			IVModel conditionModel, Object[] conditionModelFields, String sql,
			Object[] args) {
		VDBModelGetter getter = new VDBModelGetter(model, modelFields);
		// The condition model's fields become the query arguments, with args appended after them,
		// while the results fill a different model.
		Object[] params = VDBModelSetter.fillArgs(conditionModel,
				conditionModelFields, args);
		if (!getProcessor().select(sql, params, getter)) {
			if (model.isObject())
				return null;
		}
		return model;
	}

	public long insertModel(IVModel model, Object[] fields, String sql,
			Object[] extraArgs) {
		Object[] params = VDBModelSetter.fillArgs(model, fields, extraArgs);
		return getProcessor().insert(sql, params);
	}

	public void updateModel(IVModel model, Object[] fields, String sql,
			Object[] extraArgs) {
		Object[] params = VDBModelSetter.fillArgs(model, fields, extraArgs);
		getProcessor().update(sql, params);
	}

	public void replaceModel(IVModel model, Object[] fields, String sql,
			Object[] extraArgs) {
		Object[] params = VDBModelSetter.fillArgs(model, fields, extraArgs);
		getProcessor().replace(sql, params);
	}

	public void deleteModel(IVModel model, Object[] fields, String sql,
			Object[] extraArgs) {
		Object[] params = VDBModelSetter.fillArgs(model, fields, extraArgs);
		getProcessor().delete(sql, params);
	}

	public boolean hasModel(IVModel model, Object[] fields, String sql,
			Object[] extraArgs) {
		Object[] params = VDBModelSetter.fillArgs(model, fields, extraArgs);
		return getProcessor().hasData(sql, params);
	}

	@Override
	public synchronized void close() {
		super.close();
		// Clearing the cached processor makes getProcessor wrap a freshly opened database after
		// close.
		mProcessor = null;
	}
}
