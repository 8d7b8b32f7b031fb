// Stands in for the data-binding mapper of com.github.guilhe's recyclerpickerdialog library, which
// no registry serves. The app's mapper lists it among its dependencies; the stand-in's dialog builds
// its views in code, so this mapper adds no layout of its own.
package com.github.guilhe.recyclerpickerdialog;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
